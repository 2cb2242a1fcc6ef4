/*
 * Navigates to the selfie profile-creation sheet with no arguments; all instances are equal and
 * share the action id as their hash.
 */
package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class PromptDirections : NavDirections {
    override val actionId: Int get() = R.id.action_global_selfieCreateProfileBottomSheetFragment
    override val arguments: Bundle get() = Bundle()
    override fun equals(other: Any?): Boolean = other is PromptDirections
    override fun hashCode(): Int = actionId
}
