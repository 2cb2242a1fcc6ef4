/*
 * Lets the user pick one of three roles in profile setup. Tapping a role toggle checks it,
 * unchecks the others and reports the role to the local view model. The continue button stays
 * disabled until selectedRole holds a role, and then advances the shared ProfileSetupViewModel.
 * When the view model state reports that an initial role was set and a role is present, the screen
 * calls navigateBack without waiting for a tap.
 */
package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.util.viewBinding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import profilesetup.ProfileSetupRoleViewModel
import app.profilesetup.ProfileSetupViewModel

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    val binding by viewBinding(FragmentProfileSetupRoleBinding::bind)

    private val viewModel: ProfileSetupRoleViewModel by viewModels()
    private val settingsViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.role.participant.apply {
            setOnClickListener {
                // Here this is the toggle received by apply, not the fragment, so the tapped
                // toggle becomes the one checked toggle.
                selectRole(this)
                viewModel.updateRole(FIAUserRole.Participant)
            }
        }
        binding.role.guardian.apply {
            setOnClickListener {
                selectRole(this)
                viewModel.updateRole(FIAUserRole.Guardian)
            }
        }
        binding.role.trackingOnly.apply {
            setOnClickListener {
                selectRole(this)
                viewModel.updateRole(FIAUserRole.TrackingOnly)
            }
        }

        binding.continueBtn.apply {
            setOnClickListener {
                settingsViewModel.nextStep()
            }
        }

        with(viewModel) {
            // A null role, as before any tap, keeps continue disabled.
            selectedRole.observe(viewLifecycleOwner) { role ->
                binding.continueBtn.isEnabled = role != null
            }
            // Both conditions must hold; a state with initialRoleSet but no role leaves the screen
            // in place.
            state.observe(viewLifecycleOwner) { roleState ->
                if (roleState.initialRoleSet && roleState.role != null) {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Visits only direct children of the role container and changes only RoleToggle views, so
     * toggles must be direct children to take part. Unchecking all of them before checking one
     * keeps at most one selected.
     */
    private fun selectRole(toggle: RoleToggle) {
        with(binding.role) {
            // Deselect all toggles
            root.forEach {
                if (it is RoleToggle) {
                    it.isChecked = false
                }
            }
            // Select the tapped toggle
            toggle.isChecked = true
        }
    }

    companion object
}
