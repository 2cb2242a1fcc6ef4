/*
 * Finishes CameraX setup on the given executor by storing an application context on the shared q_2
 * instance, logging the time since startTime and completing the completer. A RuntimeException
 * along the way fails the future instead.
 */
package androidx.camera.core

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

/** CameraX's initialization step, run on the camera executor; completes [completer] when done. */
class o_2(
    private val cameraX: q_2,
    private val context: Context,
    private val executor: Executor,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val startTime: Long,
) : Runnable {
    override fun run() {
        try {
            // Falls back to the passed context when it has no application context.
            cameraX.context = context.applicationContext ?: context
            // startTime must come from SystemClock.elapsedRealtime: 1200 minus 1150 logs 50 ms.
            Log.d("CameraX", "initialized in " + (SystemClock.elapsedRealtime() - startTime) + " ms")
            completer.set(null)
        } catch (e: RuntimeException) {
            completer.setException(e)
        }
    }
}
