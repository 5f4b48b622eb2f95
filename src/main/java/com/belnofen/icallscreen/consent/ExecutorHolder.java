/*
 * Holds a TaskExecutor, exposing it only through the plain Executor interface.
 */
package com.belnofen.icallscreen.consent;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(TaskExecutor executor) {
        this.executor = executor;
    }
}
