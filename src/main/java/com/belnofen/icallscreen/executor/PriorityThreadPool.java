/*
 * Thread pool whose submit(Runnable) wraps each task in a PriorityFutureTask before queueing it.
 * The pool's priority queue can then order the wrapped task, and the same object is returned as
 * the Future.
 */
package com.belnofen.icallscreen.executor;

import com.belnofen.icallscreen.task.PriorityRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {
    @Override
    public final Future submit(Runnable task) {
        // Only PriorityRunnable tasks are accepted here; any other Runnable throws
        // ClassCastException. submit(Callable) and execute are not overridden.
        PriorityFutureTask priorityTask = new PriorityFutureTask((PriorityRunnable) task);
        execute(priorityTask);
        return priorityTask;
    }

    public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
