/*
 * Wraps a fixed value and returns it unchanged from both the Supplier and javax.inject Provider
 * methods.
 */
package com.belnofen.icallscreen.consent;

import javax.inject.Provider;

public final class ConstantSupplier<T> implements Supplier<T>, Provider {
    public final T value;

    public ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public T supply() {
        return value;
    }
}
