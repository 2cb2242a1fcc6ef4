package app.weather

import java.time.ZonedDateTime
import model.ChartPoint
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** What the weather forecast sheet shows for one day; day is the ISO offset date-time asked for. */
data class WeatherForecastUiState(
    val day: String,
    val summary: String,
    val hourly: List<ChartPoint>,
    val selectedHour: Int,
    val sport: WeatherForecastSport,
    val forecastOption: WeatherForecastOption,
    val conditions: List<WeatherInfo>,
    val alerts: List<WeatherAlert>,
    val days: List<ZonedDateTime>,
    /** How well the weather suits the sport, 0 (unsuitable) to 10 (perfect); -1 until scored. */
    val iconRes: Int = -1,
)
