/*
 * Forwards the result CameraX reports for a requested surface to completer.set, so its waiter
 * learns how the surface ended.
 */
package common

import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import concurrent.Completer

/** Completes [completer] with the surface's result. */
class CompleterConsumer(private val id: Int, private val completer: Completer) : Consumer<SurfaceRequest.Result> {
    override fun accept(value: SurfaceRequest.Result) {
        completer.set(value)
    }
}
