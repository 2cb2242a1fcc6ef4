package app.repository

import android.support.v4.media.session.b_2
import api.WeatherApi
import java.time.ZonedDateTime
import network.json.Resource
import nu.veldezo.event_core.data.model.HourlyData
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.data.remote.response.WeatherAlert

/** The current conditions share the shape of one forecast hour. */
typealias ForecastHourElement = CurrentWeatherData

typealias ForecastDayElement = ForecastDay

/**
 * Weather for a location from the weather backend; each call is wrapped in a Resource.
 */
class WeatherRepository(val api: WeatherApi) {

    suspend fun getCurrentWeather(latitude: Double, longitude: Double): Resource<ForecastHourElement> =
        b_2.h { CurrentWeatherFetch(this, latitude, longitude)() }

    /** start and end bound the days asked for, as ISO offset date-times. */
    suspend fun getDailyForecast(
        latitude: Double,
        longitude: Double,
        start: String,
        end: String,
    ): Resource<List<ForecastDayElement>> =
        b_2.h { DailyForecastFetch(this, latitude, longitude, start, end)() }

    suspend fun getHourlyForecast(
        latitude: Double,
        longitude: Double,
        start: String,
        end: String,
    ): Resource<List<HourlyData>> =
        b_2.h { HourlyForecastFetch(this, latitude, longitude, start, end)().map { it.toHourlyData() } }

    /** Alerts starting on the day of day, an ISO offset date-time. */
    suspend fun getWeatherAlerts(latitude: Double, longitude: Double, day: String): Resource<List<WeatherAlert>> =
        b_2.h { WeatherAlertsFetch(this, latitude, longitude, ZonedDateTime.parse(day))() }

    private fun ForecastHourElement.toHourlyData() = HourlyData(
        time = ZonedDateTime.parse(asOf),
        temperature = temperature,
        windSpeed = windSpeed,
        precipitation = precipitationIntensity,
        humidity = humidity,
        uvIndex = uvIndex.toDouble(),
        condition = conditionCode,
    )
}
