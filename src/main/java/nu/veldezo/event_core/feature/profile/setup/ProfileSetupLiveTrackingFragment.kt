/*
 * Runs the live-tracking step of profile setup. If tracking is already on, the continue button
 * advances the setup flow at once. Otherwise it asks for tracking first and advances only if that
 * request returns true. The step owner is the ProfileSetupViewModel scoped to the
 * profile_setup_navigation graph, so nextStep here acts on the same instance the other setup
 * screens use.
 */
package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.util.viewBinding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.ShowService
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding
import app.profilesetup.ProfileSetupViewModel
import app.weather.DispatchAction

@AndroidEntryPoint
class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {

    val binding by viewBinding(FragmentProfileSetupLiveTrackingBinding::bind)

    private val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)
    val viewModelLazy get() = lazyOf(viewModel)
    val argumentLazy = lazy(DispatchAction(12, this))
    /**
     * Lazy because requireContext only works once the fragment is attached; here it is first read
     * on a button tap.
     */
    private val trackingHelper by lazy { ShowService.getCachedInstance(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the system bars; the other sides keep their layout
            // values.
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        binding.continueButton.setOnClickListener {
            if (trackingHelper.isTracking()) {
                viewModel.nextStep()
            } else {
                toggleTracking()
            }
        }
    }

    private fun toggleTracking() {
        if (!trackingHelper.isTracking()) {
            // Launched in the view's lifecycle scope, so a request still pending when the view is
            // destroyed is cancelled and nextStep is not called afterwards.
            viewLifecycleOwner.lifecycleScope.launch {
                if (trackingHelper.requestTracking(requireActivity())) {
                    viewModel.nextStep()
                }
            }
        }
    }

    companion object
}
