/*
 * Lets the user choose between a dark and a light appearance. Button taps only ask
 * AppearanceViewModel to change the setting; the selected state of both buttons comes from
 * appearanceLiveData, so the screen shows whatever value the view model holds.
 */
package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.util.viewBinding

@AndroidEntryPoint
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {

    private val binding: FragmentSettingsAppearanceBinding by viewBinding(FragmentSettingsAppearanceBinding::bind)
    private val viewModel: AppearanceViewModel by viewModels()
    private val navController by lazy { findNavController() }

    private val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window insets handler
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps the content clear of the navigation bar by padding the bottom with its height.
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.dark.setOnClickListener {
            viewModel.setAppearance(AppAppearance.DARK)
        }

        binding.light.apply {
            // Only the light button's icon takes the theme's button text color.
            iconTint = AppColors.buttonText()

            setOnClickListener {
                viewModel.setAppearance(AppAppearance.LIGHT)
            }
        }

        // Both flags are recomputed on every change, so exactly one button is selected for DARK or
        // LIGHT and neither for any other value.
        viewModel.appearanceLiveData.observe(viewLifecycleOwner) { appearance ->
            binding.dark.isSelected = appearance == AppAppearance.DARK
            binding.light.isSelected = appearance == AppAppearance.LIGHT
        }
    }
}
