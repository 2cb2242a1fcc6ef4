/*
 * Static entry points that run Compose calls inside a passed composer: r loads a painter for a
 * drawable resource id, and u remembers a bottom horizontal Vico axis.
 */
package bc

import C0.call
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Static holder: [r] is painterResource. */
object J_2 {
    @JvmStatic
    fun r(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }

    /** HorizontalAxis.rememberBottom with axis [line], labels by [valueFormatter] and [guideline] (null: none). */
    @JvmStatic
    fun u(
        line: com.patrykandpatrick.vico.core.common.component.LineComponent?,
        valueFormatter: com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter,
        guideline: com.patrykandpatrick.vico.core.common.component.LineComponent?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.call {
        // Only the line, the formatter and the guideline are passed, so every other axis setting
        // keeps rememberBottom's defaults; the changed and mask flags are not read.
        com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis.rememberBottom(
            line = line, valueFormatter = valueFormatter, guideline = guideline,
        )
    }
}
