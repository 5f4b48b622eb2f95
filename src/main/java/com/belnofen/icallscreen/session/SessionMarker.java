/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.belnofen.icallscreen.session;

public interface SessionMarker {
}
