/*
 * While animate is set, an infinite transition moves a scale factor from 1 to 1.2 and back, each
 * way taking 1000 ms, and the content's box is scaled by it. Otherwise the scale stays at 1.
 */
package pulse

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Shows [content] growing and shrinking in a slow pulse while [animate] is set. */
@Composable
fun Pulsating(animate: Boolean = true, content: @Composable () -> Unit) {
    // The transition is remembered only in this branch, so switching animate changes which
    // composables this function calls.
    val scale = if (animate) {
        rememberInfiniteTransition(label = "pulse").animateFloat(
            initialValue = 1f, targetValue = 1.2f,
            animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse), label = "scale",
        ).value
    } else {
        1f
    }
    Box(Modifier.scale(scale)) { content() }
}
