/*
 * Collects a name and enables continue only while the field holds non-blank text. On continue it
 * saves the trimmed name as the profile's "first_name" setting, then moves to the role step.
 * Saving runs in the view's lifecycle scope, so leaving the screen cancels it.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.onboarding.CreateProfileViewModel
import base.BaseFragment
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentOnboardingAnonymousNameBinding
import nu.veldezo.event_core.util.viewBinding

/** The onboarding step where a user without an account gives the name their profile shows; then the role step. */
class OnboardingAnonymousNameFragment : BaseFragment(R.layout.fragment_onboarding_anonymous_name) {

    val binding by viewBinding(FragmentOnboardingAnonymousNameBinding::bind)
    val vm by viewModels<CreateProfileViewModel>()
    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Whitespace-only input such as "  " keeps the button disabled.
        binding.name.doAfterTextChanged { binding.continueButton.isEnabled = !it.isNullOrBlank() }
        binding.continueButton.setOnClickListener {
            val name = binding.name.text.toString().trim()
            // The button is disabled before the coroutine starts, so a second tap cannot save and
            // navigate twice.
            binding.continueButton.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                vm.profileRepository.updateSettings(mapOf("first_name" to name))
                // Navigation waits for updateSettings to return, so the role step opens only after
                // the save call finishes.
                navController.navigate(R.id.onboardingRoleFragment)
            }
        }
    }
}
