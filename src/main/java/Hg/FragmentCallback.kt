package Hg

import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.profilesetup.ProfileSetupViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import qf.StartNumberEvent

/**
 * Handles the start-number screens' save outcomes; [kind] 19: the setup step moves the flow on,
 * 20: the bottom sheet closes. A failure leaves the screen as it is (its message shows).
 */
class FragmentCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is StartNumberEvent.Saved) return
        when (kind) {
            19 -> (target as ProfileSetupStartNumberFragment).hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.nav_setup).value.nextStep()
            else -> (target as DialogFragment).dismiss()
        }
    }
}
