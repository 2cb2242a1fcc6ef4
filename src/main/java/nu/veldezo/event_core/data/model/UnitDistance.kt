/*
 * Distance units the app can show, each giving the string resource of its label and its size in
 * metres for converting stored distances.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class UnitDistance {
    KILOMETERS, MILES;

    @get:StringRes
    val unitResId: Int
        get() = when (this) {
            KILOMETERS -> R.string.unit_kilometers
            MILES -> R.string.unit_miles
        }

    /** Metres in one unit: distances are kept in metres. */
    val length: Double
        get() = when (this) {
            // For example, 5000 m / 1000.0 gives 5 km.
            KILOMETERS -> 1000.0
            MILES -> 1609.344
        }
}
