/*
 * Loads a forecast into a chart producer on Dispatchers.Default, using each point's x and y as the
 * line's x and y values, so both lists always share one length.
 */
package app.weather

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChartUpdateCoroutine(
    forecast: ForecastChartState,
    chart: CartesianChartModelProducer,
    theme: ExtraStore.Key<Any>
) {
    val temperatures = forecast.points.map { it.x.toDouble() }
    val feelsLike = forecast.points.map { it.y.toDouble() }

    withContext(Dispatchers.Default) {
        // Series and extra change in one transaction.
        chart.runTransaction {
            lineSeries { series(temperatures, feelsLike) }
            extras { it[theme] = forecast.extraValue }
        }
    }
}
