package nu.veldezo.event_core.global

import com.squareup.moshi.Json
import nu.veldezo.event_core.util.AppColors

/**
 * App parts an event can switch on. The set of enabled features is the current event's
 * ([enabled] follows the selected event); unknown JSON values read as UNKNOWN.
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
        /** The features of the selected event (none while no event is selected). */
        val enabled: Set<Feature> get() = AppColors.currentEvent.value?.features.orEmpty().toSet()
    }
}
