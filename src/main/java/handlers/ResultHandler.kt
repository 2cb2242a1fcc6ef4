package handlers

import logging.LogTrees

/** Completion callback of a Close API call made by [owner] ([kind] names the call site): failures are logged. */
class ResultHandler(val kind: Int, val owner: Any) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        result.exceptionOrNull()?.let { LogTrees.logError("Close call %d of %s failed: %s", kind, owner.javaClass.simpleName, it.toString()) }
    }
}
