/*
 * Wraps an ExecutorService and chains each submitted Runnable onto the task left by the previous
 * submission, so submissions are linked in call order. execute skips the chain and hands work
 * straight to the service.
 */
package com.belnofen.icallscreen.executor2;

import com.belnofen.icallscreen.callback.IntCallback;
import com.belnofen.icallscreen.tasks.EventBus;
import com.belnofen.icallscreen.taskutil.TaskFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;

    public EventBus tail;

    /**
     * Guards tail so two concurrent submits never continue from the same tail.
     */
    public final Object lock = new Object();

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.tail = TaskFactory.forResult(null);
    }

    // Replaces the tail with a continuation of it that wraps the runnable
    public final EventBus submit(Runnable runnable) {
        synchronized (this.lock) {
            return tail = this.tail.continueWith(this.executor, new IntCallback(23, runnable));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
