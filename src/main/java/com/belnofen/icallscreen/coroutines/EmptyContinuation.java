package com.belnofen.icallscreen.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation with an empty context that ignores its result.
 */
public final class EmptyContinuation implements Continuation {
    /**
     * The class is stateless, so one shared instance serves all callers.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Any result, success or failure, is discarded without being reported.
     */
    @Override
    public final void resumeWith(Object result) {
        /* do nothing */
    }
}
