package app.weather

import C0.call
import android.graphics.Typeface
import android.text.Layout
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.Shape
import palette.EventPalette

/** The forecast chart card (mode 0 of WeatherForecastContent). */
internal typealias WeatherChartCardContent = WeatherForecastContent

/** What the hourly forecast chart shares across options. */
internal object WeatherChartDefaults {
    /** The y range: from 0 (or below) up to 1.6 times the largest value, rounded up. */
    val rangeProvider: CartesianLayerRangeProvider = ForecastScoreFunctions()

    /** Precipitation hours are marked with a dot in the event's colour. */
    val precipitationPoint: LineCartesianLayer.PointProvider
        get() = LineCartesianLayer.PointProvider.single(
            LineCartesianLayer.Point(ShapeComponent(Fill(EventPalette.colorInt()), CorneredShape.Pill), 8f)
        )

    /** The bottom axis shows x, the hour of day, as "HH:00". */
    val bottomAxisFormatter = CartesianValueFormatter { _, x, _ -> "%02d:00".format(x.toInt()) }

    /**
     * rememberTextComponent: [color] packed (0: the theme's text colour), left-aligned unless
     * [alignment] is given, [textSize] 12 sp unless given; [lineHeight] and [truncateAt] keep Vico's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun textComponent(
        color: Long, typeface: Typeface?, lineHeight: Long, alignment: Layout.Alignment?, truncateAt: Any?,
        margins: Insets?, padding: Insets?, background: Component?, textSize: TextUnit?,
        composer: Composer, changed: Int, mask: Int,
    ): TextComponent = composer.call {
        rememberTextComponent(
            color = if (color == 0L) MaterialTheme.colors.onSurface else Color(color.toULong()),
            typeface = typeface ?: Typeface.MONOSPACE,
            textSize = textSize ?: 12.sp,
            textAlignment = alignment ?: Layout.Alignment.ALIGN_NORMAL,
            margins = margins ?: Insets.Zero,
            padding = padding ?: Insets.Zero,
            background = background,
        )
    }

    /** A shape of [color] (ARGB). */
    fun shapeComponent(color: Int, shape: Shape, composer: Composer) =
        composer.call { rememberShapeComponent(Fill(color), shape) }

    /** rememberDefaultCartesianMarker with [label] placed at [position]; [indicator] null: none. */
    @Suppress("UNUSED_PARAMETER")
    fun marker(
        label: TextComponent, valueFormatter: DefaultCartesianMarker.ValueFormatter, position: DefaultCartesianMarker.LabelPosition,
        indicator: Any?, composer: Composer, changed: Int, mask: Int,
    ): DefaultCartesianMarker = composer.call { rememberDefaultCartesianMarker(label, valueFormatter, position) }
}
