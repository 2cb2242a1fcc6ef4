/*
 * Navigation actions from the timetable screen; each builds a NavDirections that holds only its
 * action id and no arguments.
 */
package nu.veldezo.event_core.feature.timetable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class TimetableFragmentDirections private constructor() {
    companion object {
        fun actionShowLiveTracking(): NavDirections = ActionOnlyNavDirections(R.id.action_show_live_tracking)

        fun actionEditConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_config)
    }
}
