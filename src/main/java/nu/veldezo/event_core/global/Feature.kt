package nu.veldezo.event_core.global

import com.squareup.moshi.Json

/**
 * App parts an event can switch on. The set of enabled features follows the current event
 * ([enabled] is replaced when the event changes); unknown JSON values read as UNKNOWN.
 */
enum class Feature {
    @Json(name = "live_tracking") LIVE_TRACKING,
    @Json(name = "profile") PROFILE,
    @Json(name = "rankings") RANKINGS,
    @Json(name = "gps_tracking") GPS_TRACKING,
    @Json(name = "unknown") UNKNOWN;

    @get:JvmName("enabled")
    val isEnabled: Boolean
        get() = this in enabled

    fun isEnabled(): Boolean = this in enabled

    /** Runs [block] only while this feature is enabled. */
    fun applyIfEnabled(block: () -> Any?) {
        if (isEnabled()) block()
    }

    companion object {
        @Volatile
        var enabled: Set<Feature> = emptySet()
    }
}
