/*
 * Generic interface for objects that produce a value on demand.
 */
package com.belnofen.icallscreen.consent;

public interface Supplier<T> {
    T supply();
}
