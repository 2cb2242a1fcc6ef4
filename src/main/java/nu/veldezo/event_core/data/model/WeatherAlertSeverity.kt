package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** WeatherKit alert severities; a lower rankOfSeverity is more severe. */
enum class WeatherAlertSeverity(val rankOfSeverity: Int) {
    @Json(name = "extreme") EXTREME(0),
    @Json(name = "severe") SEVERE(1),
    @Json(name = "moderate") MODERATE(2),
    @Json(name = "minor") MINOR(3),
    @Json(name = "unknown") UNKNOWN(4)
}
