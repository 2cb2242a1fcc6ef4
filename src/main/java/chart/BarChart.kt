/*
 * Builds a Vico cartesian chart with one BarDecoration per BarEntry; the decoration list is
 * rebuilt only when bars changes. Before the layers draw, each decoration turns its entry's x into
 * a pixel position the way the chart places points, stores the drawn rectangle in the entry's
 * bounds and draws the entry's line from layer top to layer bottom.
 */
package chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import barchart.BarEntry
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** A cartesian chart of [layers] whose [bars] are drawn as vertical lines under the layers. */
@Composable
fun rememberBarChart(
    layers: Array<CartesianLayer<*>>,
    startAxis: Axis<Axis.Position.Vertical.Start>?,
    bottomAxis: Axis<Axis.Position.Horizontal.Bottom>?,
    endAxis: Axis<Axis.Position.Vertical.End>?,
    topAxis: Axis<Axis.Position.Horizontal.Top>?,
    bars: List<BarEntry>,
    persistentMarkers: (CartesianChart.PersistentMarkerScope.(ExtraStore) -> Unit)?,
): CartesianChart = rememberCartesianChart(
    *layers,
    startAxis = startAxis,
    topAxis = topAxis,
    endAxis = endAxis,
    bottomAxis = bottomAxis,
    decorations = remember(bars) { bars.map(::BarDecoration) },
    persistentMarkers = persistentMarkers,
)

/** Draws [entry]'s line across the layer height at the entry's x and keeps where it went in its bounds. */
private class BarDecoration(private val entry: BarEntry) : Decoration {
    override fun drawUnderLayers(context: CartesianDrawingContext) {
        with(context) {
            // Counts x steps from the range start: x 12, minX 10, xStep 0.5 gives 4 steps.
            val steps = ((entry.x(model.extraStore) - ranges.minX) / ranges.xStep).toFloat()
            val offset = layerDimensions.startPadding + steps * layerDimensions.xSpacing - scroll
            // Right-to-left layouts measure the same offset inward from the right edge.
            val x = if (isLtr) layerBounds.left + offset else layerBounds.right - offset
            // Half the line width in pixels: 2 dp at density 3 gives 3 px either side of x.
            val half = entry.line.thicknessDp * density / 2
            entry.bounds.set(x - half, layerBounds.top, x + half, layerBounds.bottom)
            entry.line.drawVertical(this, x, layerBounds.top, layerBounds.bottom)
        }
    }
}
