package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/** One hour of a forecast. */
data class HourlyData(
    val time: ZonedDateTime,
    val temperature: Double,
    val windSpeed: Double,
    val precipitation: Double,
    val humidity: Double,
    val uvIndex: Double,
    val condition: WeatherCondition
)
