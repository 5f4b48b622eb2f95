package com.belnofen.icallscreen.coroutines;

import com.belnofen.icallscreen.functions.ExceptionHandler;
import com.belnofen.icallscreen.lambdas.FunctionChecks;

/**
 * Holds the emit reference after checking that it takes three arguments.
 */
public abstract class EmitHolder {
    public static final ExceptionHandler EMIT;

    static {
        EmitReference reference = EmitReference.EMIT_REFERENCE;
        // Checked once, when the class loads, before EMIT is published.
        FunctionChecks.checkArity(3, reference);
        EMIT = reference;
    }
}
