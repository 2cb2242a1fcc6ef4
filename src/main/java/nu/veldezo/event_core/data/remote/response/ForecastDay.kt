package nu.veldezo.event_core.data.remote.response

import android.content.Context
import app.preferences.UnitSettings
import com.squareup.moshi.Json
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition
import util.celsiusToFahrenheit

/** One day of a WeatherKit daily forecast; temperatures in Celsius, wind in kph. */
data class ForecastDay(
    @Json(name = "forecastStart") val date: ZonedDateTime,
    @Json(name = "conditionCode") val condition: WeatherCondition,
    val temperatureMax: Double,
    val temperatureMin: Double,
    @Json(name = "precipitationAmount") val precipitation: Double,
    @Json(name = "precipitationChance") val precipitationProbability: Double,
    @Json(name = "daytimeForecast") val daytime: DaytimeForecast,
    @Json(name = "maxUvIndex") val uvIndex: Int = 0,
) {
    /** The daytime part of the day, which holds the humidity and wind. */
    val details: DaytimeForecast get() = daytime

    val weather: DaytimeForecast get() = daytime

    fun formattedMinTemperature(): String = formatTemperature(temperatureMin)

    fun formattedMaxTemperature(): String = formatTemperature(temperatureMax)

    /** The daytime wind in the chosen unit, truncated, followed by the unit's label. */
    fun formattedWindSpeed(context: Context): String {
        val unit = UnitSettings.speedUnit()
        val speed = when (unit) {
            UnitSpeed.KILOMETERS_PER_HOUR -> daytime.windSpeed
            UnitSpeed.MILES_PER_HOUR -> daytime.windSpeed / 1.60934
        }
        return "${speed.toInt()} ${context.getString(unit.unitResId)}"
    }

    private fun formatTemperature(celsius: Double): String = when (UnitSettings.temperatureUnit()) {
        UnitTemperature.CELSIUS -> "${celsius.toInt()} º"
        UnitTemperature.FAHRENHEIT -> "${celsius.celsiusToFahrenheit().toInt()} º"
    }

    /** The day's temperatures, highest first, as the explore forecast lists them. */
    fun conditionText(): String = "${formattedMaxTemperature()} / ${formattedMinTemperature()}"

    /** The chance of rain in percent. */
    fun conditionDescription(): String = "${(precipitationProbability * 100).toInt()} %"
}
