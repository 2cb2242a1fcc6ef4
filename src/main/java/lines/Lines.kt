package lines

import C0.call
import androidx.compose.runtime.Composer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

object Lines {
    /** A chart line in [fill] with no area under it; the other arguments keep Vico's defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberLine(
        fill: LineCartesianLayer.LineFill, stroke: Any?, areaFill: LineCartesianLayer.AreaFill?, pointProvider: Any?,
        pointConnector: Any?, dataLabel: Any?, composer: Composer, changed: Int, mask: Int,
    ): LineCartesianLayer.Line = composer.call { LineCartesianLayer.rememberLine(fill, areaFill = areaFill) }
}
