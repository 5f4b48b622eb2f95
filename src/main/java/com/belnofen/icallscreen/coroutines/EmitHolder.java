package com.belnofen.icallscreen.coroutines;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Holds the emit reference after checking that it takes three arguments.
 */
public abstract class EmitHolder {
    public static final Function3 EMIT;

    static {
        EmitReference reference = EmitReference.EMIT_REFERENCE;
        // Checked once, when the class loads, before EMIT is published.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(reference, 3);
        EMIT = reference;
    }
}
