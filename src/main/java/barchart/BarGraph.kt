/*
 * Draws a Compose column chart of the entries in BarGraphData, with the bottom axis labelled in
 * whole km/h values. The column layer, axis, marker and two bar entries are remembered and passed
 * to rememberBarChart, and CartesianChartHost draws the result from a model producer. The producer
 * starts empty and gets its series from a launched effect after composition. A double tap calls
 * finishCallback.
 */
package barchart

import android.graphics.Typeface
import android.text.Layout
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.F
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import chart.rememberBarChart
import columns.BarColumnProvider
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.insets
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape
import data.BarGraphData

object BarGraph {
    @Composable
    fun BarGraphContent(
        modifier: Modifier,
        barGraphData: BarGraphData,
        finishCallback: () -> Unit
    ) {
        val modelProducer = remember { CartesianChartModelProducer() }
        // With no entries the function returns before building the chart, so nothing is drawn and
        // no series is sent; the producer remembered above still persists while the data is empty.
        if (barGraphData.entries.isEmpty()) return

        val markerLabelBackground = rememberShapeComponent(
            fill(MaterialTheme.colorScheme.F),
            MarkerCorneredShape(com.patrykandpatrick.vico.core.common.shape.CorneredShape.Corner.Rounded)
        )
        // The marker label sits centred above the touched point, with a fixed minimum width of 40.
        val marker = rememberDefaultCartesianMarker(
            label = rememberTextComponent(
                color = MaterialTheme.colorScheme.q,
                textAlignment = Layout.Alignment.ALIGN_CENTER,
                padding = insets(8.dp, 4.dp),
                background = markerLabelBackground,
                minWidth = TextComponent.MinWidth.fixed(40f)
            ),
            labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint
        )

        // Column shapes come from a BarColumnProvider built over the same data, with 4 dp between
        // column collections.
        val columnLayer = rememberColumnCartesianLayer(
            columnProvider = BarColumnProvider(barGraphData),
            columnCollectionSpacing = 4.dp
        )

        // Ticks and guidelines are off so only labels show; the aligned item placer is remembered
        // so recompositions reuse one instance.
        val bottomAxis = HorizontalAxis.rememberBottom(
            label = rememberTextComponent(
                color = Color(0xFFB3BAC5),
                typeface = Typeface.MONOSPACE,
                margins = insets(4.dp)
            ),
            valueFormatter = speedFormatter,
            tick = null,
            guideline = null,
            itemPlacer = remember { HorizontalAxis.ItemPlacer.aligned() }
        )

        val bars: List<BarEntry> = listOf(
            BarEntry(
                { 0.0 },
                LineComponent(
                    fill(Color(0xFFFFAB00).copy(alpha = 0.2f)),
                    8f,
                    CorneredShape.rounded(40, 40, 0, 0)
                )
            ),
            BarEntry(
                { 0.0 },
                LineComponent(
                    fill(Color(0xFFFFAB00)),
                    4f,
                    CorneredShape.rounded(40, 40, 0, 0),
                    insets(top = 2.dp)
                )
            ),
        )

        // Only the column layer goes in, along with the bottom axis and the bar entries; the
        // remaining nullable arguments are left null.
        val chart = rememberBarChart(
            arrayOf<CartesianLayer<*>>(columnLayer),
            null,
            bottomAxis,
            null,
            null,
            bars,
            { marker at 0 }
        )

        // Zoom is disabled and the chart animates in once data arrives; pointerInput keyed on Unit
        // keeps one gesture handler while this stays composed.
        CartesianChartHost(
            chart,
            modelProducer,
            modifier.pointerInput(Unit) {
                // A double tap ends the graph
                detectTapGestures(onDoubleTap = { finishCallback() })
            },
            zoomState = rememberVicoZoomState(zoomEnabled = false),
            animateIn = true
        )

        // Keyed on Unit, so the series is submitted once when this effect first runs; later
        // recompositions with different data do not resend it.
        LaunchedEffect(Unit) {
            modelProducer.runTransaction {
                columnSeries { series(barGraphData.entries) }
            }
        }
    }

    /**
     * Mode 0 truncates each axis value to a whole number and adds a km/h suffix, so 42.9 becomes
     * "42 km/h".
     */
    private val speedFormatter = ValueFormatter(mode = 0)
}
