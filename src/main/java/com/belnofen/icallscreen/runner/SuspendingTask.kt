package com.belnofen.icallscreen.runner

import com.belnofen.icallscreen.flow.CoroutineFlow

/**
 * Run a suspending task on a CoroutineRunner.
 *
 * @param runner the CoroutineRunner to run the task on
 * @param flow the suspending task to be run on the runner
 *
 * @return Any? the result of the task
 */
suspend fun SuspendingTask(runner: CoroutineRunner, flow: CoroutineFlow): Any? {  // suspend callable
    // Suspends until the runner's suspendCall has executed flow, then returns its result.
    return runner.suspendCall.execute(flow)
}
