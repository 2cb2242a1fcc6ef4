package repository

import entity.RequestInfo
import failure.Failure
import java.util.concurrent.ConcurrentHashMap

/** Who made requests: the last failure of each (null when the reason is not known). */
class RequestOwner {
    val failures: MutableMap<RequestInfo, Failure?> = ConcurrentHashMap()

    fun failed(request: RequestInfo, failure: Failure?) {
        if (failure == null) failures.remove(request) else failures[request] = failure
    }
}
