/*
 * Shows the privacy step of profile setup with two buttons. The first calls navigateBack. The
 * second advances the ProfileSetupViewModel shared across the profile_setup_navigation graph. The
 * second button is tinted with the app's primary color for both its text and its icon.
 */
package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.util.viewBinding

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.util.AppColors
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding
import profilesetup.ProfileSetupPrivacyViewModel
import app.profilesetup.ProfileSetupViewModel

@AndroidEntryPoint
class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {

    val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)

    private val viewModel: ProfileSetupPrivacyViewModel by viewModels()
    private val settingsViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)
    /**
     * Lazy so the NavController is looked up only on first use, after the fragment is attached to
     * its navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding tracks the system bar inset; it is recomputed each time
            // insets are dispatched, such as after rotation.
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        binding.apply {
            button.setOnClickListener { navigateBack() }
            button2.apply {
                val accentColor = AppColors.primary()
                setTextColor(accentColor)
                iconTint = ColorStateList.valueOf(AppColors.primary())
                setOnClickListener { settingsViewModel.nextStep() }
            }
        }
    }

    companion object
}
