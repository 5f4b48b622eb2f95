/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.belnofen.icallscreen.marker;

public interface Marker {
}
