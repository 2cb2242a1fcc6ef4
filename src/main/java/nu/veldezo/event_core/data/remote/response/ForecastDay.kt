package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/** One day of a WeatherKit daily forecast; temperatures in Celsius, wind in kph. */
data class ForecastDay(
    @Json(name = "forecastStart") val date: ZonedDateTime,
    @Json(name = "conditionCode") val condition: WeatherCondition,
    val temperatureMax: Double,
    val temperatureMin: Double,
    @Json(name = "precipitationAmount") val precipitation: Double,
    val precipitationChance: Double,
    @Json(name = "daytimeForecast") val daytime: DaytimeForecast
)
