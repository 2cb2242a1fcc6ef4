/*
 * Retrofit calls for the weather at one coordinate: current conditions, daily and hourly
 * forecasts, and alerts. Every response is wrapped in WeatherResponse, whose data field holds the
 * type each call names.
 */
package api

import app.repository.ForecastDayElement
import app.repository.ForecastHourElement
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface; its calls come with the repositories that use it. */
interface WeatherApi {

    @GET("current")
    suspend fun fetchCurrentWeather(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): WeatherResponse<ForecastHourElement>

    /**
     * A null start or end is dropped from the query, so only the bounds that are given are sent.
     */
    @GET("daily")
    suspend fun fetchDailyForecast(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("dailyStart") start: String?,
        @Query("dailyEnd") end: String?,
    ): WeatherResponse<DailyForecast>

    /**
     * Unlike the daily call, both bounds are required here.
     */
    @GET("hourly")
    suspend fun fetchHourlyForecast(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("hourlyStart") start: String,
        @Query("hourlyEnd") end: String,
    ): WeatherResponse<HourlyForecast>

    /**
     * Alerts also need the country code beside the coordinate.
     */
    @GET("alerts")
    suspend fun fetchWeatherAlerts(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("country") countryCode: String,
    ): WeatherResponse<WeatherAlerts>
}

/**
 * The converter decodes data using the type argument each call declares.
 */
data class WeatherResponse<T>(val data: T)

/**
 * Daily forecast payload: one element per day.
 */
data class DailyForecast(val days: List<ForecastDayElement>)

/**
 * Hourly forecast payload: one element per hour.
 */
data class HourlyForecast(val hours: List<ForecastHourElement>)

/**
 * Alerts payload: a list that can be empty.
 */
data class WeatherAlerts(val alerts: List<WeatherAlert>)
