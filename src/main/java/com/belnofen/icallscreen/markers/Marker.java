/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.belnofen.icallscreen.markers;

public interface Marker {
}
