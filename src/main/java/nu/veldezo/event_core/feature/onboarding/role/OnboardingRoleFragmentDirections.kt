/*
 * Provides the navigation action from the role step to the participant-sync step; the class cannot
 * be instantiated, so only its companion factory is used.
 */
package nu.veldezo.event_core.feature.onboarding.role

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class OnboardingRoleFragmentDirections private constructor() {
    companion object {
        fun toOnboardingSyncParticipantsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_onboarding_sync_participants_fragment)
    }
}
