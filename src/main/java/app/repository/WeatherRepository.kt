package app.repository

import android.support.v4.media.session.b_2
import api.WeatherApi
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import network.json.Resource
import nu.veldezo.event_core.data.model.HourlyData
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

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

    /**
     * How well the weather suits [sport], from 0 (unsuitable) to 10 (perfect). With hourly data
     * for a day the score is the mean over its hours; otherwise the given values are scored.
     * [locationName] is the day the values belong to (an ISO date-time), [precipitationMmDay] a
     * rate per hour when [isNow].
     */
    @Suppress("UNUSED_PARAMETER")
    fun getWeatherIconRes(
        locationName: String,
        hourlyForecast: List<HourlyData>,
        sport: WeatherForecastSport,
        tempCelsius: Double,
        humidityPercentage: Double,
        windSpeedKph: Double,
        precipitationMmDay: Double,
        weatherCode: WeatherCondition,
        isNow: Boolean,
    ): Int {
        if (!isNow && hourlyForecast.isNotEmpty()) {
            return hourlyForecast.map {
                sportScore(sport, it.temperature, it.humidity, it.windSpeed, it.precipitation * 24, it.condition)
            }.average().roundToInt()
        }
        val precipitationPerDay = if (isNow) precipitationMmDay * 24 else precipitationMmDay
        return sportScore(sport, tempCelsius, humidityPercentage, windSpeedKph, precipitationPerDay, weatherCode)
    }

    /** The dashboard's name for [getWeatherIconRes], with the same arguments in the same order. */
    fun loadForecast(
        date: String,
        hourlyForecast: List<HourlyData>,
        sport: WeatherForecastSport,
        tempCelsius: Double,
        humidity: Double,
        windSpeedKph: Double,
        precipitationMmDay: Double,
        weatherCode: WeatherCondition,
        isNow: Boolean,
    ): Int = getWeatherIconRes(date, hourlyForecast, sport, tempCelsius, humidity, windSpeedKph, precipitationMmDay, weatherCode, isNow)

    private fun sportScore(
        sport: WeatherForecastSport,
        tempCelsius: Double,
        humidity: Double,
        windSpeedKph: Double,
        precipitationMmDay: Double,
        condition: WeatherCondition,
    ): Int {
        if (condition in SEVERE) return 0
        // Ideal temperatures and the wind above which each sport gets harder.
        val (ideal, calmWind) = when (sport) {
            WeatherForecastSport.RUNNING -> 8.0..18.0 to 20.0
            WeatherForecastSport.CYCLING -> 15.0..25.0 to 15.0
        }
        val tempOff = when {
            tempCelsius < ideal.start -> ideal.start - tempCelsius
            tempCelsius > ideal.endInclusive -> tempCelsius - ideal.endInclusive
            else -> 0.0
        }
        // Humidity may come as a fraction (0.8) or a percentage (80).
        val humidityFraction = if (humidity > 1) humidity / 100 else humidity
        var score = 10.0
        score -= (tempOff / 3).coerceAtMost(5.0)
        score -= ((windSpeedKph - calmWind) / 8).coerceIn(0.0, 4.0)
        score -= (precipitationMmDay / 2).coerceAtMost(4.0)
        if (humidityFraction > 0.85) score -= 1
        return score.coerceIn(0.0, 10.0).roundToInt()
    }

    private companion object {
        val SEVERE = setOf(
            WeatherCondition.THUNDERSTORMS, WeatherCondition.STRONG_STORMS, WeatherCondition.HAIL,
            WeatherCondition.BLIZZARD, WeatherCondition.FREEZING_RAIN, WeatherCondition.TROPICAL_STORM,
            WeatherCondition.HURRICANE,
        )
    }
}
