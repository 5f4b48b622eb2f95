// Stand-in for the consent SDK's task executor, which ExecutorHolder takes: an Executor.
package com.belnofen.icallscreen.consent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
