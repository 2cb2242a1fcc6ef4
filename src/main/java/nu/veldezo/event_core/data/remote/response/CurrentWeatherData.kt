package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.content.Context

import util.celsiusToFahrenheit

import app.preferences.UnitSettings

import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * Moshi generates the adapter for this class. Every property is non-null with no default, so a
 * response missing any field or holding null for one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class CurrentWeatherData(
    /**
     * The time the weather condition was observed.
     */
    @Json(name = "asOf")
    val asOf: String,
    /**
     * The condition code for the current weather.
     */
    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,
    /**
     * True if it is daytime at the current location.
     */
    @Json(name = "daylight")
    val daylight: Boolean,
    /**
     * The relative humidity.
     */
    @Json(name = "humidity")
    val humidity: Double,
    @Json(name = "name")
    val name: String,
    /**
     * The intensity of the rain, snow, or sleet.
     */
    @Json(name = "precipitationIntensity")
    val precipitationIntensity: Double,
    /**
     * The air pressure.
     */
    @Json(name = "pressure")
    val pressure: Double,
    @Json(name = "pressureTrend")
    val pressureTrend: String,
    /**
     * The temperature, in celsius.
     */
    @Json(name = "temperature")
    val temperature: Double,
    /**
     * The apparent temperature, or feels-like temperature.
     */
    @Json(name = "temperatureApparent")
    val temperatureApparent: Double,
    /**
     * The dew point.
     */
    @Json(name = "temperatureDewPoint")
    val temperatureDewPoint: Double,
    /**
     * The ultraviolet index.
     */
    @Json(name = "uvIndex")
    val uvIndex: Int,
    /**
     * The unobstructed distance of viewing.
     */
    @Json(name = "visibility")
    val visibility: Double,
    /**
     * The direction from which the wind is blowing.
     */
    @Json(name = "windDirection")
    val windDirection: Int,
    /**
     * The speed of the wind gusts.
     */
    @Json(name = "windGust")
    val windGust: Double,
    /**
     * The wind speed, in kph.
     */
    @Json(name = "windSpeed")
    val windSpeed: Double
) {


    /**
     * Reads windSpeed as kph. The mph branch divides by 1.60934 km per mile, and toInt truncates
     * toward zero: 20 kph gives 12.43, shown as "12" plus the unit label.
     */
    fun formatWindSpeed(context: Context): String {
        val unit = context.getString(UnitSettings.speedUnit().unitResId)
        return when (UnitSettings.speedUnit()) {
            UnitSpeed.KILOMETERS_PER_HOUR -> "${windSpeed.toInt()} $unit"
            UnitSpeed.MILES_PER_HOUR -> "${(windSpeed.div(1.60934)).toInt()} $unit"
        }
    }


    /**
     * Temperature is Celsius. The Fahrenheit branch converts before truncating. toInt drops the
     * fraction toward zero, so 21.9 shows as "21 º" and -0.5 as "0 º".
     */
    fun formatTemperature(): String {
        return when (UnitSettings.temperatureUnit()) {
            UnitTemperature.CELSIUS -> {
                "${this.temperature.toInt()} º"
            }
            UnitTemperature.FAHRENHEIT -> {
                "${temperature.celsiusToFahrenheit().toInt()} º"
            }
        }
    }

    val condition: WeatherCondition get() = conditionCode

    val precipitation: Double get() = precipitationIntensity

    /** The feels-like temperature in Fahrenheit (temperatureApparent is Celsius). */
    val apparentTemperature: Double get() = temperatureApparent.celsiusToFahrenheit()

    fun formattedTemperature(): String = formatTemperature()

    fun formattedWindSpeed(context: Context): String = formatWindSpeed(context)
}
