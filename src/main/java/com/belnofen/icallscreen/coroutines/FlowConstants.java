/*
 * Shared constants: a zero-length Continuation array and a Symbol used as a marker for null.
 */
package com.belnofen.icallscreen.coroutines;

public abstract class FlowConstants {
    public static final kotlin.coroutines.Continuation[] EMPTY_CONTINUATIONS = new kotlin.coroutines.Continuation[0];
    public static final kotlinx.coroutines.internal.Symbol NULL_MARKER = new kotlinx.coroutines.internal.Symbol
            ("NULL");
}
