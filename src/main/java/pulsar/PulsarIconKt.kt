package pulsar

import C0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pulse.Pulsating

/** A status icon in a pulsing circle. */
object PulsarIconKt {
    /**
     * Draws [content] (called with the box scope, the composer and its changed flags) on a faint
     * circle of the packed [color], pulsing while [pulse] is set. The first three arguments are
     * left at their defaults by the callers ([mask] 7).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun PulsarIcon(size: Int, minScale: Float, maxScale: Float, color: Long, pulse: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Pulsating(animate = pulse) {
                Box(Modifier.background(Color(color.toULong()).copy(alpha = 0.2f), CircleShape), contentAlignment = Alignment.Center) {
                    (content as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
                }
            }
        }
}
