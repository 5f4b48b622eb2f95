package com.belnofen.icallscreen.coroutines;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop a flow once no more elements are needed.
 * The {@link #owner} is the collector that aborted the flow.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Marked transient, so the owner is not serialized with the exception.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector owner;
    public AbortFlowException(kotlinx.coroutines.flow.FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /**
     * Skipping stack capture keeps throwing this cheap, since it signals an early stop rather than
     * an error.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
