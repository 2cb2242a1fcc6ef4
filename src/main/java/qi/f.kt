/*
 * Calls material Card inside the given composer and fills in defaults for what the caller left
 * out. A null modifier becomes Modifier, a null shape becomes the theme's medium shape, and a
 * backgroundColor of 0 becomes the theme's surface colour.
 */
package qi

import C0.call
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** CardKt: [a] is material Card; a 0 background is the theme's surface colour. */
object f {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, backgroundColor: Long, border: BorderStroke?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val cardContent = content as @Composable () -> Unit
        composer.call {
            Card(
                modifier = modifier ?: Modifier,
                shape = shape ?: MaterialTheme.shapes.medium,
                backgroundColor = if (backgroundColor == 0L) MaterialTheme.colors.surface else Color(backgroundColor.toULong()),
                border = border,
                content = cardContent,
            )
        }
    }
}
