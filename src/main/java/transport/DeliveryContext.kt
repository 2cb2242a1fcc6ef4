/*
 * Builds a transport context through its Builder, where backend name and priority must be set
 * before build and extras may stay null.
 */
package transport

import com.google.android.datatransport.Priority

/** The transport context of stored events: backend, priority and the backend's extras. */
class DeliveryContext(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority) {
    class Builder {
        private var backendName: String? = null
        var priority: Priority? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder = apply { backendName = name }

        /**
         * Throws IllegalStateException naming the missing property when backendName or priority is
         * still null, checking backendName first.
         */
        fun build() = DeliveryContext(
            backendName ?: throw IllegalStateException("Missing required properties: backendName"),
            extras,
            priority ?: throw IllegalStateException("Missing required properties: priority"),
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
