package com.belnofen.icallscreen.runner

import com.belnofen.icallscreen.flow.CoroutineFlow

/**
 * Runs suspending tasks through its suspendCall, for SuspendingTask, its only caller.
 */
class CoroutineRunner(@JvmField val suspendCall: SuspendCall) {
    fun interface SuspendCall {
        suspend fun execute(flow: CoroutineFlow): Any?
    }
}
