package com.belnofen.icallscreen.coroutines;

import com.belnofen.icallscreen.coroutinecontext.Continuation;

/**
 * Abstract slot handled by a {@link SharedFlowBase}.
 */
public abstract class WaiterQueue {

    public abstract boolean tryResume(SharedFlowBase waiter);

    /**
     * Returns the array of continuations collected for the given waiter.
     */
    public abstract Continuation[] drainWaiters(SharedFlowBase waiter);
}
