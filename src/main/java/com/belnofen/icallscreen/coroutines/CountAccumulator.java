package com.belnofen.icallscreen.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one to the count for every context element it is folded over.
 */
public final class CountAccumulator extends Lambda implements Function2 {
    /**
     * A shared instance, with arity 2 matching the two arguments of invoke.
     */
    public static final CountAccumulator COUNTER = new CountAccumulator(2);

    public CountAccumulator(int arity) {
        super(arity);
    }

    /**
     * The element is ignored, so folding over a context of 3 elements starting from 0 yields 3.
     */
    @Override
    public final Object invoke(Object count, Object context) {
        int intValue = ((Number) count).intValue();
        return intValue + 1;
    }
}
