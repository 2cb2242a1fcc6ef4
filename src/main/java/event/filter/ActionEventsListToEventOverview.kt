package event.filter

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the events list to the overview sheet of event [eventId]. */
data class ActionEventsListToEventOverview(val eventId: Long) : NavDirections {
    override val actionId: Int get() = R.id.eventDetailBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("eventId" to eventId)
}
