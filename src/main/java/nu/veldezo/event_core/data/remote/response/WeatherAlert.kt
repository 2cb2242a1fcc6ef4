/*
 * A weather alert read from JSON, with aliases for its times and severity and a colour chosen by
 * severity.
 */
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
    /**
     * start, end and type only return startTime, endTime and severity.
     */
    val start: ZonedDateTime get() = startTime
    val end: ZonedDateTime get() = endTime

    val type: WeatherAlertSeverity get() = severity

    /** The alert's colour by severity, packed as Compose stores it. */
    val color: Long
        get() = when (severity) {
            // Shifting left by 32 moves the 32-bit ARGB value into the upper half of the Long,
            // with zeros below. EXTREME and SEVERE share a colour, and so do MINOR and UNKNOWN.
            WeatherAlertSeverity.EXTREME, WeatherAlertSeverity.SEVERE -> 0xFFD32F2FL
            WeatherAlertSeverity.MODERATE -> 0xFFF57C00L
            WeatherAlertSeverity.MINOR, WeatherAlertSeverity.UNKNOWN -> 0xFFFBC02DL
        } shl 32
}
