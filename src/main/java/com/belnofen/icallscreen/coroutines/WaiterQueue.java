/*
 * Declares two abstract operations on a shared flow: a boolean tryResume and drainWaiters, which
 * returns an array of continuations.
 */
package com.belnofen.icallscreen.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

/**
 * Abstract slot handled by a {@link AbstractSharedFlow}.
 */
public abstract class WaiterQueue {

    public abstract boolean tryResume(AbstractSharedFlow waiter);

    public abstract Continuation[] drainWaiters(AbstractSharedFlow waiter);
}
