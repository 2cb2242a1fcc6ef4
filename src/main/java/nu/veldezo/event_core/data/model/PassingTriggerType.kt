package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** What produced a passing; unknown JSON values read as TIMELINE. */
enum class PassingTriggerType {
    @Json(name = "timeline") TIMELINE,
    @Json(name = "gps") GPS,
    @Json(name = "manual") MANUAL
}
