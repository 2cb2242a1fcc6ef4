package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Unknown JSON values read as UNKNOWN (registered so in the shared Moshi). */
enum class Sport {
    @Json(name = "running") RUNNING,
    @Json(name = "cycling") CYCLING,
    @Json(name = "mountainbike") MOUNTAINBIKE,
    @Json(name = "swimming") SWIMMING,
    @Json(name = "walking") WALKING,
    @Json(name = "skating") SKATING,
    @Json(name = "rowing") ROWING,
    @Json(name = "triathlon") TRIATHLON,
    @Json(name = "duathlon") DUATHLON,
    @Json(name = "multisport") MULTISPORT,
    @Json(name = "unknown") UNKNOWN;

    fun isMultiSport(): Boolean = this == TRIATHLON || this == DUATHLON || this == MULTISPORT

    /** The icon a leg of this sport is shown with; sports without their own icon use the running one. */
    val iconRes: Int
        get() = when (this) {
            CYCLING, MOUNTAINBIKE -> nu.veldezo.event_core.R.drawable.ic_sport_cycling
            SWIMMING -> nu.veldezo.event_core.R.drawable.ic_sport_swimming
            else -> nu.veldezo.event_core.R.drawable.ic_sport_running
        }
}
