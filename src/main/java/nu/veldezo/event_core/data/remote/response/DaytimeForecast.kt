package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * Moshi generates the adapter. All fourteen properties are non-null without defaults, so any
 * missing or null field fails the parse. forecastStart and forecastEnd stay as raw strings and are
 * not parsed into times. precipitationType is a plain String, so unexpected values still parse.
 * conditionCode depends on the WeatherCondition adapter accepting the code.
 */
@JsonClass(generateAdapter = true)
data class DaytimeForecast(
    /**
     * The expected cloud cover.
     */
    @Json(name = "cloudCover")
    val cloudCover: Double,
    /**
     * The condition code for the forecast.
     */
    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,
    /**
     * The end of the daytime forecast window.
     */
    @Json(name = "forecastEnd")
    val forecastEnd: String,
    /**
     * The start of the daytime forecast window.
     */
    @Json(name = "forecastStart")
    val forecastStart: String,
    /**
     * The expected humidity.
     */
    @Json(name = "humidity")
    val humidity: Double,
    /**
     * The expected precipitation amount.
     */
    @Json(name = "precipitationAmount")
    val precipitationAmount: Double,
    /**
     * The expected chance of precipitation.
     */
    @Json(name = "precipitationChance")
    val precipitationChance: Double,
    /**
     * The predominant precipitation type.
     */
    @Json(name = "precipitationType")
    val precipitationType: String,
    /**
     * The expected high temperature.
     */
    @Json(name = "temperatureMax")
    val temperatureMax: Double,
    /**
     * The expected low temperature.
     */
    @Json(name = "temperatureMin")
    val temperatureMin: Double,
    /**
     * The expected direction wind will be coming from.
     */
    @Json(name = "windDirection")
    val windDirection: Int,
    /**
     * The wind gust speed.
     */
    @Json(name = "windGustSpeedMax")
    val windGustSpeedMax: Double,
    /**
     * The expected wind speed.
     */
    @Json(name = "windSpeed")
    val windSpeed: Double,
    /**
     * The maximum forecasted wind speed.
     */
    @Json(name = "windSpeedMax")
    val windSpeedMax: Double
) {
    val condition: WeatherCondition get() = conditionCode
}
