/*
 * Turns a CameraX future's outcome into success or failure of a Completer, keeping the same
 * throwable on failure.
 */
package camerahooks

import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.utils.futures.FutureCallback
import concurrent.Completer

/** Passes a camera future's outcome on to [completer]. */
class CameraCallback(private val completer: Completer, private val id: Int, private val source: Any?) : FutureCallback<Any?>, D_2 {
    override fun onSuccess(result: Any?) {
        // The future's own value is dropped; only completion is signalled.
        completer.set(null)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
