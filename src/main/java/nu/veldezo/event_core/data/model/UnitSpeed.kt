/*
 * Speed units the app can show, each mapped to the string resource of its label by a when with no
 * else branch.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class UnitSpeed {
    KILOMETERS_PER_HOUR, MILES_PER_HOUR;

    @get:StringRes
    val unitResId: Int
        get() = when (this) {
            KILOMETERS_PER_HOUR -> R.string.unit_kilometers_per_hour
            MILES_PER_HOUR -> R.string.unit_miles_per_hour
        }
}
