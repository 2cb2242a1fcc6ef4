/*
 * Holds one direction, an action with no arguments to the create-profile success destination; the
 * private constructor leaves the companion as the only way to get it.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class SelfieCreateProfileBottomSheetFragmentDirections private constructor() {
    companion object {
        fun toCreateProfileSuccess(): NavDirections = ActionOnlyNavDirections(R.id.to_create_profile_success)
    }
}
