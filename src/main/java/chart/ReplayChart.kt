/*
 * Renders the race replay graph inside a given composer: it builds one line layer from the given
 * line specs, wires the marker so each show, update and hide records the marked x in the
 * MarkerController and is passed on to the caller's listener, adapts the caller's two-argument
 * persistent-marker function to Vico's scope lambda and hosts the chart with the supplied model
 * producer.
 */
package chart

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import replaygraph.MarkerController

object ReplayChart {
    /**
     * The race replay's line graph: one line per entry of [lines], the data from [modelProducer],
     * [marker] where the user touches (reported to [markerListener] and kept in [controller]) and the
     * persistent markers [persistentMarkers] (scope, extras) draws; the whole race fits the width.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun content(
        lines: List<*>,
        modelProducer: CartesianChartModelProducer,
        startAxis: VerticalAxis<Axis.Position.Vertical.Start>,
        bottomAxis: HorizontalAxis<Axis.Position.Horizontal.Bottom>,
        persistentMarkers: (Any?, Any?) -> Any?,
        modifier: Modifier?,
        marker: CartesianMarker,
        markerListener: CartesianMarkerVisibilityListener,
        controller: MarkerController,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        // Each element of lines must be a LineCartesianLayer.Line; any other element throws a
        // ClassCastException during composition.
        val chart = rememberCartesianChart(
            rememberLineCartesianLayer(LineCartesianLayer.LineProvider.series(lines.map { it as LineCartesianLayer.Line })),
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            marker = marker,
            markerVisibilityListener = object : CartesianMarkerVisibilityListener {
                override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
                    // Only the first target's x is kept; an empty target list stores null.
                    controller.markedX = targets.firstOrNull()?.x
                    // The controller is updated before forwarding, so a listener that reads the
                    // controller sees the new x.
                    markerListener.onShown(marker, targets)
                }

                override fun onUpdated(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
                    controller.markedX = targets.firstOrNull()?.x
                    markerListener.onUpdated(marker, targets)
                }

                override fun onHidden(marker: CartesianMarker) {
                    // A hidden marker leaves null, meaning no point is marked.
                    controller.markedX = null
                    markerListener.onHidden(marker)
                }
            },
            persistentMarkers = { extras -> persistentMarkers(this, extras) },
        )
        // Scrolling is switched off; a null modifier becomes the empty Modifier.
        CartesianChartHost(chart, modelProducer, modifier ?: Modifier, scrollState = rememberVicoScrollState(scrollEnabled = false))
    }
}
