/*
 * Navigates to the tracking map, passing trackMeRequested under its own key; it is false when
 * omitted.
 */
package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

data class ToggleDirections(val trackMeRequested: Boolean = false) : NavDirections {
    override val actionId: Int get() = R.id.action_global_trackingMapFragment
    override val arguments: Bundle get() = Bundle().apply { putBoolean("trackMeRequested", trackMeRequested) }
}
