package com.belnofen.icallscreen.loader;

/**
 * Null checks for listener objects taken from listener collections.
 */
public final class ListenerChecks {

    public static Object requireListener(Object listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        return listener;
    }

    public static Object consume(Object value) {
        return requireListener(value);
    }
}
