/*
 * Draws chart entries as a bar graph on a Compose canvas, scaling each bar's height against the
 * largest value. The public show entry point takes the Composer and changed flags directly. It
 * replaces a null modifier with the empty Modifier, then runs the private Bars composable through
 * call.
 */
package favouritegraph

import C0.call
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import chartdata.ChartEntry

/** The favourites' results as a bar graph, each bar scaled to the largest value. */
object FavouritesGraph {
    @JvmStatic
    fun show(modifier: Modifier?, entries: List<ChartEntry>, composer: Composer, changed: Int) =
        composer.call { Bars(modifier ?: Modifier, entries) }

    @Composable
    private fun Bars(modifier: Modifier, entries: List<ChartEntry>) {
        // Read here rather than inside the draw lambda, because a theme lookup only works in
        // composable code.
        val color = MaterialTheme.colors.primary
        Canvas(modifier.fillMaxWidth().height(160.dp)) {
            // An empty list, or one with no positive value, draws nothing, and returning early
            // also stops the height division from dividing by zero.
            val max = entries.maxOfOrNull { it.value }?.takeIf { it > 0f } ?: return@Canvas
            val slot = size.width / entries.size
            entries.forEachIndexed { index, entry ->
                val barHeight = size.height * entry.value / max
                // Each bar takes the middle 60% of its slot, with 20% on either side. With a width
                // of 300 and 3 entries the slot is 100, so bar 1 spans x 120 to 180.
                drawRect(color, Offset(index * slot + slot * 0.2f, size.height - barHeight), Size(slot * 0.6f, barHeight))
            }
        }
    }
}
