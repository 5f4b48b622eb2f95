/*
 * Builds one fixed-size priority thread pool and one TaskScheduler and exposes both as final
 * fields, so each ExecutorHub instance owns its own pool.
 */
package com.belnofen.icallscreen.executor;

import com.belnofen.icallscreen.dispatch.TaskScheduler;
import com.belnofen.icallscreen.threads.WorkerThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ExecutorHub {

    /**
     * With four cores this gives 9 threads. Core and maximum size are equal, so the pool keeps
     * exactly this many threads.
     */
    public static final int MAX_THREADS =
            2 * Runtime.getRuntime().availableProcessors() + 1;
    public final PriorityThreadPool executor;
    public final TaskScheduler scheduler;

    public ExecutorHub() {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // No comparator is given, so each queued task must be Comparable or the queue throws
        // ClassCastException.
        PriorityBlockingQueue priorityBlockingQueue = new PriorityBlockingQueue();

        this.executor = new PriorityThreadPool(
                MAX_THREADS, MAX_THREADS, 0, milliseconds, priorityBlockingQueue, threadFactory);
        Executors.newSingleThreadExecutor();
        this.scheduler = new TaskScheduler();
    }

}
