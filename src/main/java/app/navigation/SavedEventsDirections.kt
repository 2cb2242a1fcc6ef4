/*
 * A navigation action without arguments from the saved-events screen to event search.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class SavedEventsDirections : NavDirections {
    override val actionId: Int get() = R.id.action_savedEventsFragment_to_searchEventsFragment
    override val arguments: Bundle get() = Bundle()
    /**
     * Every instance is equal, as none carries arguments, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean = other is SavedEventsDirections
    override fun hashCode(): Int = actionId
}
