/*
 * Navigates a NavController by directions, or by the global action to a participant's detail sheet
 * with the id under the "participantId" argument.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

object ParticipantNavigation {
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)

    /** Opens the detail sheet of participant [participantId]. */
    fun openParticipant(navController: NavController, participantId: Long) =
        navController.navigate(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to participantId))
}
