package com.belnofen.icallscreen.flow;

/**
 * A suspending task that SuspendingTask hands to a CoroutineRunner.
 */
public interface CoroutineFlow {
}
