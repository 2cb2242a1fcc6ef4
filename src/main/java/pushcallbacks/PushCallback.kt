package pushcallbacks

import logging.LogTrees

/** Success callback of the chat SDK's push registration. */
class PushCallback(private val id: Int) : () -> Unit {
    override fun invoke() {
        LogTrees.logDebug("Push info registered (%d)", id)
    }
}
