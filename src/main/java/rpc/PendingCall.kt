package rpc

import java.io.IOException

/** A call waiting for its response; fail ends it with [error] unless it already ended (then false). */
class PendingCall(private val onFailure: (IOException) -> Unit) {
    private var done = false

    fun fail(error: IOException): Boolean {
        synchronized(this) {
            if (done) return false
            done = true
        }
        onFailure(error)
        return true
    }
}
