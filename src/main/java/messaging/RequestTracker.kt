package messaging

import collection.KeyedArrayMap

/** FirebaseMessaging's RequestDeduplicator: the token requests in flight, by key. */
class RequestTracker {
    @JvmField
    val pendingRequests = KeyedArrayMap()
}
