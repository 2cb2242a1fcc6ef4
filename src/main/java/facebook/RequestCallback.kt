package facebook

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

/** Callback of the SDK's own requests; kind 2 is the app-indexing upload, which only logs that it was sent. */
class RequestCallback(private val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        Logger.log(LoggingBehavior.APP_EVENTS, "ViewIndexer", "App index sent to FB!")
    }
}
