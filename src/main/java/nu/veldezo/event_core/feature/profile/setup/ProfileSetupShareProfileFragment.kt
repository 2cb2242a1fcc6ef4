/*
 * Shows the share-profile screen, used both during onboarding and outside it, as the isOnboarding
 * navigation argument tells it. The share button asks the view model to share the profile. A QR
 * overlay starts hidden and is hidden again on tap through hideQR. renderState shows or hides it
 * from the view model's state.
 */
package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.util.viewBinding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import nu.veldezo.event_core.util.AppColors
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupShareProfileBinding
import profilesetup.ProfileSetupShareProfileFragmentArgs
import profilesetup.ProfileViewModel
import sharing.ShareHelpers

@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    val binding by viewBinding(FragmentProfileSetupShareProfileBinding::bind)

    private val viewModel: ProfileViewModel by viewModels()
    private val shareHelper = ShareHelpers.lazyFor(this)
    private val args: ProfileSetupShareProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        with(binding) {
            // During onboarding the screen shows the first title plus the button and subtitle;
            // otherwise it shows the second title and hides both.
            title.setText(if (args.isOnboarding) R.string.profile_setup_share_title else R.string.profile_setup_share_title2)
            button.isVisible = args.isOnboarding
            subtitle.isVisible = args.isOnboarding

            qrOverlay.visibility = View.GONE
            qrOverlay.setOnClickListener { viewModel.hideQR() }

            val colorPrimary = AppColors.primary()
            shareButton.apply {
                setTextColor(colorPrimary)
                setOnClickListener { viewModel.shareProfile() }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: ProfileUiState) = with(binding) {
        // This when is used as an expression and must stay exhaustive, so each new ProfileUiState
        // subtype needs a branch here. QRCode shows the overlay without setting an image, so it
        // shows whatever bitmap the view already holds. Only SharedProfile sets a new bitmap
        // before showing it.
        qrOverlay.visibility = when (state) {
            ProfileUiState.Initial -> View.GONE
            is ProfileUiState.QRCode -> View.VISIBLE
            is ProfileUiState.SharedProfile -> {
                qrCode.setImageBitmap(state.qrCodeBitmap)
                View.VISIBLE
            }
        }
    }
}
