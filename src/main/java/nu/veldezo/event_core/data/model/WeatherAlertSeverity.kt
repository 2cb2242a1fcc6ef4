/*
 * Alert severities read from JSON by their lower-case names, each with an ordering rank and the
 * string resource of its label.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R
import com.squareup.moshi.Json

/** WeatherKit alert severities; a lower rankOfSeverity is more severe. */
enum class WeatherAlertSeverity(val rankOfSeverity: Int) {
    /**
     * Sorting by rankOfSeverity in ascending order puts EXTREME (0) first and UNKNOWN (4) last.
     */
    @Json(name = "extreme") EXTREME(0),
    @Json(name = "severe") SEVERE(1),
    @Json(name = "moderate") MODERATE(2),
    @Json(name = "minor") MINOR(3),
    @Json(name = "unknown") UNKNOWN(4);

    @get:StringRes
    val stringRes: Int
        get() = when (this) {
            EXTREME -> R.string.weather_alert_extreme
            SEVERE -> R.string.weather_alert_severe
            MODERATE -> R.string.weather_alert_moderate
            MINOR -> R.string.weather_alert_minor
            UNKNOWN -> R.string.weather_alert_unknown
        }
}
