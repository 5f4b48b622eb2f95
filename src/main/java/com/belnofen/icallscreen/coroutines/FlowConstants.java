package com.belnofen.icallscreen.coroutines;

public abstract class FlowConstants {
    /**
     * A shared zero-length array, so callers need not allocate empty ones.
     */
    public static final com.belnofen.icallscreen.coroutinecontext.Continuation[] EMPTY_CONTINUATIONS = new com.belnofen.icallscreen.coroutinecontext.Continuation[0];
    public static final com.belnofen.icallscreen.symbols.Symbol NULL_MARKER = new com.belnofen.icallscreen.symbols.Symbol
            ("NULL", 3);
}
