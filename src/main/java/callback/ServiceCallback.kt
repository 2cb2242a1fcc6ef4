package callback

import android.app.Service

/** Called when a chat service's work is done; kind 19 stops [owner] (the queue runner service). */
class ServiceCallback(private val kind: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> (owner as Service).stopSelf()
            else -> throw IllegalArgumentException("no service callback of kind $kind")
        }
    }
}
