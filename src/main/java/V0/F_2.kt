package V0

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** A remembered graphics layer ([b]) made by [context]; released when the composition forgets it. */
class F_2(private val context: E_2) : RememberObserver {
    @JvmField val b: GraphicsLayer = context.createGraphicsLayer()

    override fun onRemembered() = Unit
    override fun onForgotten() = context.releaseGraphicsLayer(b)
    override fun onAbandoned() = context.releaseGraphicsLayer(b)
}
