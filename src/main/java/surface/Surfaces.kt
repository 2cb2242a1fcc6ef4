package surface

import C0.call
import C0.q_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Surfaces {
    /**
     * material Surface around [content] (a function of the composer and change flags); a [mask] bit
     * set marks shape (2), colour (4), content colour (8), border (16) and elevation (32) as defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surface(modifier: Modifier, shape: Shape?, color: Long, border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Surface(
                modifier = modifier,
                shape = if (mask and 2 == 0 && shape != null) shape else RectangleShape,
                color = if (mask and 4 == 0) Color(color.toULong()) else MaterialTheme.colors.surface,
                border = if (mask and 16 == 0) border else null,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Any?) -> Any?)(q_2.wrap(currentComposer), 0)
            }
        }
}
