/*
 * Combines two EventBus tasks into one pending task whose outcome is settled by a shared
 * completion listener.
 */
package com.belnofen.icallscreen.executor2;

import com.belnofen.icallscreen.concurrent.DirectExecutor;
import com.belnofen.icallscreen.compat.CallHistoryHolder;
import com.belnofen.icallscreen.tasks.EventBus;
import com.belnofen.icallscreen.tasks.PendingTaskSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
    /**
     * Shared executor on which every whenBothComplete call registers its listeners.
     */
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor(0);

    /**
     * One CompletionListener instance is registered on both inputs and receives the pending
     * source, an AtomicBoolean starting false and the holder; how it settles the returned task is
     * up to that listener.
     */
    public static EventBus whenBothComplete(EventBus eventBus, EventBus eventBus2) {
        CallHistoryHolder callHistoryHolder = new CallHistoryHolder(19);
        PendingTaskSource taskCompletionSource = new PendingTaskSource((CallHistoryHolder) callHistoryHolder.value);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        com.belnofen.icallscreen.completion.CompletionListener completionListener = new com.belnofen.icallscreen.completion.CompletionListener(taskCompletionSource,  atomicBoolean,  callHistoryHolder, 5);
        eventBus.addOnCompleteListener(DIRECT_EXECUTOR, completionListener);
        eventBus2.addOnCompleteListener(DIRECT_EXECUTOR, completionListener);
        return taskCompletionSource.task;
    }
}
