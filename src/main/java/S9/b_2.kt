/*
 * Bridges two Vico composables, rememberLine and rememberLineCartesianLayer, to callers that pass
 * the composer and change flags explicitly. Each runs its Vico counterpart inside composer.call
 * and returns the result.
 */
package S9

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.TextComponent

/** LineCartesianLayerKt: [a] is LineCartesianLayer.rememberLine, [b] rememberLineCartesianLayer. */
object b_2 {
    /**
     * Every styling argument is passed by name, so a null pointProvider or dataLabel reaches Vico
     * as null rather than falling back to a default.
     */
    @JvmStatic
    fun a(
        fill: LineCartesianLayer.LineFill, stroke: LineCartesianLayer.LineStroke, pointProvider: LineCartesianLayer.PointProvider?,
        dataLabel: TextComponent?, dataLabelPosition: Position.Vertical, dataLabelValueFormatter: CartesianValueFormatter,
        composer: Composer, changed: Int, mask: Int,
    ): LineCartesianLayer.Line = composer.call {
        LineCartesianLayer.rememberLine(
            fill = fill, stroke = stroke, pointProvider = pointProvider, dataLabel = dataLabel,
            dataLabelPosition = dataLabelPosition, dataLabelValueFormatter = dataLabelValueFormatter,
        )
    }

    @JvmStatic
    fun b(
        lineProvider: LineCartesianLayer.LineProvider, pointSpacing: Number, rangeProvider: CartesianLayerRangeProvider,
        composer: Composer, changed: Int,
    ): LineCartesianLayer = composer.call {
        // pointSpacing can be any Number and becomes dp through toFloat, so both 12 (Int) and 12.5
        // (Double) work; 12.5 gives 12.5.dp.
        rememberLineCartesianLayer(lineProvider, pointSpacing.toFloat().dp, rangeProvider)
    }
}
