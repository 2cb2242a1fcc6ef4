package preview

import androidx.camera.core.SurfaceRequest

/** A TextureView preview's pending surface request. */
class TextureViewPreview(@JvmField var surfaceRequest: SurfaceRequest)
