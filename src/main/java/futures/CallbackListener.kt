/*
 * A Runnable that is attached as a future's listener. It reads the finished future without
 * blocking and reports the outcome to a FutureCallback.
 */
package futures

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Runs when [future] is done and hands its value or failure to [callback]. */
class CallbackListener<V>(private val future: Future<V>, private val id: Int, private val callback: FutureCallback<in V>) : Runnable {
    override fun run() {
        val value = try {
            // getDone expects a future that has already finished; if it has not, the exception it
            // throws goes to onFailure.
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            // Unwraps the execution wrapper so that the callback sees the future's own exception.
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            // Errors are also passed to the callback rather than thrown from the listener.
            callback.onFailure(e)
            return
        }
        // Runs outside the try block, so an exception thrown by the callback itself is not
        // reported as the future's failure.
        callback.onSuccess(value)
    }
}
