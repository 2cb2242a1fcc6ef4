package app.weather

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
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
}
