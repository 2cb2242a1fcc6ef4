package dispose

import androidx.compose.runtime.DisposableEffectResult
import popup.OverlayView

/** Kind 8: removes the overlay from its window when the effect leaves the composition. */
class DisposeAction(val kind: Int, val target: Any) : DisposableEffectResult {
    override fun dispose() {
        val overlay = target as OverlayView
        overlay.windowManager.removeViewImmediate(overlay)
    }
}
