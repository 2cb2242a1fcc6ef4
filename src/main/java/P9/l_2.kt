/*
 * Wraps Vico's CartesianChartHost for callers that pass the composer and change flags explicitly.
 * It runs the host inside composer.call, using a plain Modifier when modifier is null and a
 * remembered zoom state when zoomState is null.
 */
package P9

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

/** CartesianChartHostKt: [a] is CartesianChartHost; null arguments take Vico's defaults. */
object l_2 {
    @JvmStatic
    fun a(
        chart: CartesianChart, producer: CartesianChartModelProducer, modifier: Modifier?, scrollState: VicoScrollState,
        zoomState: VicoZoomState?, animationSpec: Any?, animateIn: Boolean, placeholder: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.call {
        // The arguments before animateIn are passed by position; animateIn is named, so any host
        // parameters between them keep Vico's defaults.
        CartesianChartHost(
            chart, producer, modifier ?: Modifier, scrollState, zoomState ?: rememberVicoZoomState(),
            animateIn = animateIn,
        )
    }
}
