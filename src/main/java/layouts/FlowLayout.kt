/*
 * Lays out a FlowRow by passing every argument, including the content lambda, the change flags and
 * the mask, straight to the layout package's helper.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** FlowRow; [content] takes the scope, the composer and the change flags. */
object FlowLayout {
    /**
     * The item and line limits are passed on as given, and overflow stays untyped.
     */
    @JvmStatic
    fun row(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = p0.E_2.a(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content, composer, changed, mask)
}
