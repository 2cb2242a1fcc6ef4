package preview

import androidx.camera.core.SurfaceRequest
import concurrent.FutureCompleter
import java.util.concurrent.atomic.AtomicReference

/** A TextureView preview's pending surface request; [nextFrameCompleter] completes when the next frame is drawn. */
class TextureViewPreview(@JvmField var surfaceRequest: SurfaceRequest) {
    @JvmField val nextFrameCompleter = AtomicReference<FutureCompleter?>()
}
