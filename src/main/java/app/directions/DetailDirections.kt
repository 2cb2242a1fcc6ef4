/*
 * Navigates to the event detail sheet, passing eventId as a Long argument under the key "eventId".
 */
package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

data class DetailDirections(val eventId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_global_eventDetailBottomSheetFragment
    override val arguments: Bundle get() = Bundle().apply { putLong("eventId", eventId) }
}
