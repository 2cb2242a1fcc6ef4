package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/** A WeatherKit weather alert. */
data class WeatherAlert(
    val id: String,
    @Json(name = "description") val title: String,
    val severity: WeatherAlertSeverity,
    @Json(name = "effectiveTime") val startTime: ZonedDateTime,
    @Json(name = "expireTime") val endTime: ZonedDateTime,
    @Json(name = "detailsUrl") val detailsUrl: String? = null
) {
    val start: ZonedDateTime get() = startTime
    val end: ZonedDateTime get() = endTime
}
