/*
 * The sports the backend names, each mapped to its icon drawable; isMultiSport() marks the sports
 * made of several disciplines.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.Json
import nu.veldezo.event_core.R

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

    /**
     * True for TRIATHLON, DUATHLON and MULTISPORT only; UNKNOWN and every single sport give false.
     */
    fun isMultiSport(): Boolean = this == TRIATHLON || this == DUATHLON || this == MULTISPORT

    /**
     * The when lists every constant and has no else branch, so a new sport does not compile until
     * its icon is added; UNKNOWN has an icon of its own.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = when (this) {
            RUNNING -> R.drawable.ic_sport_running
            CYCLING -> R.drawable.ic_sport_cycling
            MOUNTAINBIKE -> R.drawable.ic_sport_mountainbike
            SWIMMING -> R.drawable.ic_sport_swimming
            WALKING -> R.drawable.ic_sport_walking
            SKATING -> R.drawable.ic_sport_skating
            ROWING -> R.drawable.ic_sport_rowing
            TRIATHLON -> R.drawable.ic_sport_triathlon
            DUATHLON -> R.drawable.ic_sport_duathlon
            MULTISPORT -> R.drawable.ic_sport_multisport
            UNKNOWN -> R.drawable.ic_sport_unknown
        }
}
