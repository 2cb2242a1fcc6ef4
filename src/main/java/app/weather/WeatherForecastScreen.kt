package app.weather

import C0.call
import C0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import java.time.ZonedDateTime
import model.ChartPoint
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import util.celsiusToFahrenheit

/** The forecast sheet's screen: feeds the hourly chart and lays out WeatherForecastContent2. */
object WeatherForecastScreen {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(
        producer: CartesianChartModelProducer,
        date: ZonedDateTime,
        location: String,
        points: List<*>,
        score: Int,
        sports: List<*>,
        onOptionClick: Function1<*, *>,
        onSportClick: Function1<*, *>,
        sport: WeatherForecastSport?,
        option: WeatherForecastOption,
        alerts: List<*>,
        days: List<*>,
        chartKey: ExtraStore.Key<*>,
        unit: UnitTemperature,
        onAttributionClick: Function0<*>,
        onDayClick: Function1<*, *>,
        onAlertClick: Function1<*, *>,
        isToday: Boolean,
        composer: C0.m_2,
        changed: Int,
    ) = composer.call {
        val hourly = points as List<ChartPoint>
        // The chart's series is the day's hourly values of the option; the option goes with it
        // in the extras. Vico takes no empty series, so the chart waits for the day's hours.
        LaunchedEffect(hourly, option) {
            if (hourly.isNotEmpty()) ChartUpdateCoroutine(ForecastChartState(hourly, option), producer, chartKey as ExtraStore.Key<Any>)
        }
        val context = LocalContext.current
        val markerFormatter = remember(hourly) { WeatherMarkerFormatter(context, hourly.filter { it.iconRes != null }) }
        val labelFormatter = remember(option, unit) { valueFormatter(option, unit) }
        // Today the current hour's icon stays shown over the chart.
        val hour = ZonedDateTime.now().hour.toDouble()
        val targets = if (isToday) hourly.filter { it.x == hour && it.iconRes != null }.map { it.x } else emptyList()
        WeatherForecastContent2(
            isToday, date, days as List<ZonedDateTime>, onDayClick as (ZonedDateTime) -> Unit,
            alerts as List<WeatherAlert>, onAlertClick as (ZonedDateTime) -> Unit, score,
            onSportClick as (WeatherForecastSport) -> Unit, sport, onAttributionClick as () -> Unit,
            markerFormatter, option, labelFormatter, targets, producer,
            onOptionClick as (WeatherForecastOption) -> Unit, location, sports as List<WeatherForecastSport>,
        ).invoke(q_2.wrap(currentComposer), 0)
    }

    /** Labels of the chart's points: temperatures in the chosen unit with a degree sign, other values rounded. */
    private fun valueFormatter(option: WeatherForecastOption, unit: UnitTemperature) = CartesianValueFormatter { _, y, _ ->
        if (option == WeatherForecastOption.TEMPERATURE) {
            val value = if (unit == UnitTemperature.FAHRENHEIT) y.celsiusToFahrenheit() else y
            "${value.toInt()}\u00b0"
        } else {
            "%.0f".format(y)
        }
    }
}
