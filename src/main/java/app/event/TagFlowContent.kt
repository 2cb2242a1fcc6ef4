/*
 * Fills a FlowRow with one of two kinds of children, chosen by `mode`, and reads `tags` through
 * unchecked casts, so the list must hold String for mode 0 and DetailEntry for any other mode. The
 * caller passes in the FlowRowScope because weight is only available inside it.
 */
package app.event

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.DetailTile
import app.model.DetailEntry
import app.ui2.ChipContent

// Mode 0 lays out plain tag chips; any other mode lays out detail entries two per row.
@OptIn(ExperimentalLayoutApi::class)
class TagFlowContent(
    private val tags: List<*>,
    private val mode: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: FlowRowScope) {
        // Chips are fixed at 60dp wide and 50 to 75dp tall, so a long tag cannot widen its chip.
        if (mode == 0) {
            (tags as List<String>).forEach { tag ->
                ChipContent(
                    Modifier
                        .width(60.dp)
                        .heightIn(50.dp, 75.dp)
                        .padding(horizontal = 2.dp)
                        .alpha(0.95f),
                    RoundedCornerShape(8.dp),
                    Color.White,
                    null
                ) {
                    Text(text = tag)
                }
            }
        } else {
            // Every tile takes weight 1, so the tiles sharing a row split its width equally.
            val entries = tags as List<DetailEntry>
            with(scope) {
                entries.forEach { entry ->
                    DetailTile(Modifier.weight(1f), entry.icon, stringResource(entry.labelRes), entry.value)
                }
                // Keeps the last tile at half width when the count is odd.
                if (entries.size % 2 != 0) {
                    // With five entries, 5 % 2 = 1, so a sixth weighted child is added to pair
                    // with the fifth tile.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
