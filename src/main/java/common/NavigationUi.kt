/*
 * Builds a Vico bottom axis from a label, value formatter and item placer, in a form that takes
 * the composer and change flags as plain arguments. The composer runs the build through call from
 * C0, and the three flag arguments are accepted but never read.
 */
package common

import C0.call
import androidx.compose.runtime.Composer
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.component.TextComponent

object NavigationUi {
    /** A bottom axis of labels only (no axis line, ticks or guidelines), remembered. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberBottomAxis(
        label: TextComponent,
        valueFormatter: CartesianValueFormatter,
        itemPlacer: HorizontalAxis.ItemPlacer,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ): HorizontalAxis<Axis.Position.Horizontal.Bottom> = composer.call {
        // The label, valueFormatter and itemPlacer arguments pass straight through. Line, tick and
        // guideline are fixed to null, so callers cannot turn them back on here.
        HorizontalAxis.rememberBottom(
            line = null,
            label = label,
            valueFormatter = valueFormatter,
            tick = null,
            guideline = null,
            itemPlacer = itemPlacer,
        )
    }
}
