// Stands in for Capturable's CaptureController (dev.shreyaspatil.capturable, R8 name bb.b_2).
package bb

import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Captures what a [capturable] node shows: each request sent through [b] is answered with an image
 * of the node. [a] is the layer Capturable records into; this stand-in draws the node's host view
 * into a bitmap instead, which also works before the node has been drawn.
 */
class b_2(@JvmField val a: GraphicsLayer) {
    @JvmField val b = Requests()

    class Requests {
        private val channel = Channel<a_2>(Channel.UNLIMITED)
        internal val flow: Flow<a_2> = channel.receiveAsFlow()

        /** Sends [request] to the node; it waits there until the node is attached. */
        fun i(request: a_2) {
            channel.trySend(request)
        }
    }
}
