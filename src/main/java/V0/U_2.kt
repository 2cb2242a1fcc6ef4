package V0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** GraphicsLayerScope, with the setters under their R8 names. */
class U_2(@JvmField val scope: GraphicsLayerScope) {
    fun i(scaleX: Float) { scope.scaleX = scaleX }
    fun j(scaleY: Float) { scope.scaleY = scaleY }
    fun a(alpha: Float) { scope.alpha = alpha }

    /** The transform origin, packed as two floats (pivot x high, pivot y low). */
    fun r(origin: Long) {
        scope.transformOrigin = TransformOrigin(
            Float.fromBits((origin shr 32).toInt()), Float.fromBits((origin and 0xffffffffL).toInt()),
        )
    }
}
