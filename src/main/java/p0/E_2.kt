package p0

import C0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * FlowLayoutKt under its R8 name: [a] is FlowRow; [content] takes the scope, the composer and the
 * change flags; [mask] marks modifier (bit 0), maxItemsInEachRow (bit 3) and maxLines (bit 4) as defaults.
 */
object E_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // A composable lambda (K0.b_2) is called directly: it is a Function2 as well, which a cast to
        // a three-argument function type rejects.
        @Suppress("UNCHECKED_CAST")
        val rowContent: @Composable FlowRowScope.() -> Unit =
            if (content is K0.b_2) { { content(this, currentComposer, 0) } } else content as @Composable FlowRowScope.() -> Unit
        composer.call {
            FlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                maxItemsInEachRow = if (mask and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (mask and 16 != 0) Int.MAX_VALUE else maxLines,
                content = rowContent,
            )
        }
    }
}
