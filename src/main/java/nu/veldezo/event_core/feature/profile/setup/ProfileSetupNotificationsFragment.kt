/*
 * Shows the notifications step of profile setup as two rows, one per notification channel, each
 * with a switch that mirrors whether that channel is enabled. onResume reads both channel states
 * from OwnerSettings and writes them into the local view model's channels value. The state
 * LiveData observed in onViewCreated then drives renderState, which redraws both rows. The button
 * only advances the nav-graph-scoped ProfileSetupViewModel, and its label depends on whether live
 * tracking was already on.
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
import channels.OwnerSettingsUtil
import nu.veldezo.event_core.util.AppColors
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemNotificationSettingsBinding
import graphics.ColorHelper
import notifications.OwnerSettings
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.ShowService
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import profilesetup.ProfileSetupNotificationsViewModel
import app.profilesetup.ProfileSetupViewModel
import theme.ThemeColors

@AndroidEntryPoint
class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {

    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)

    private val viewModel: ProfileSetupNotificationsViewModel by viewModels()
    private val settingsViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)
    val viewModelLazy get() = lazyOf(settingsViewModel)
    /**
     * Evaluated once per fragment instance, on first use in onViewCreated, and cached after that;
     * a later change in tracking does not alter the button label while this instance lives.
     */
    private val liveTrackingLazy = lazy { ShowService.getCachedInstance(requireContext()).isTracking() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.title.text = getString(R.string.profile_notifications_title).format()
        binding.button.setText(if (liveTrackingLazy.value) R.string.generic_continue else R.string.profile_setup_share_location_title)
        binding.button.setOnClickListener {
            settingsViewModel.nextStep()
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    /**
     * Runs on every resume, so channel states changed while the screen was paused are read again
     * and pushed through the state observer.
     */
    override fun onResume() {
        super.onResume()

        // Refresh the enabled state of both notification channels
        val settings = OwnerSettings(requireContext())
        val general = OwnerSettingsUtil.isEnabled(settings, "general")
        val tracking = OwnerSettingsUtil.isEnabled(settings, "live_tracking")
        viewModel.channels.value = mapOf("general" to general, "live_tracking" to tracking)
    }

    private fun renderState(state: Map<String, Boolean>) {
        // A key missing from the map does not equal true, so that row is drawn disabled. Only the
        // general row gets a visible divider.
        bindToggleRow(binding.generalRow, R.string.notifications_general, true, state["general"] == true)
        bindToggleRow(binding.liveTrackingRow, R.string.notifications_live_tracking, false, state["live_tracking"] == true)
    }

    /**
     * Styles one row from a channel state. The visible flag only sets the divider. The enabled
     * flag sets both the checked and the enabled state of the switch, so a disabled channel cannot
     * be switched on from this row. It also dims the icon, title and switch to 0.3 alpha.
     */
    private fun bindToggleRow(
        row: ItemNotificationSettingsBinding,
        nameResId: Int,
        visible: Boolean,
        enabled: Boolean,
    ) {
        with(row) {
            notificationIcon.imageTintList = AppColors.primaryTintList()
            val colorPrimary = AppColors.primary()
            // State lists match in order: the first entry needs state_checked and the second its
            // negation. A checked switch therefore takes the primary color, and an unchecked one
            // the color resolved from attr_text_disabled.
            notificationToggle.thumbTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    colorPrimary,
                    ThemeColors.fromAttr(R.attr.attr_text_disabled, root),
                )
            )
            // The checked track is the primary color with its alpha replaced; the unchecked track
            // is black.
            notificationToggle.trackTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    ColorHelper.setAlpha(AppColors.primary(), 130),
                    root.context.getColor(nu.veldezo.event_core.core.R.color.black),
                )
            )
            notificationIcon.setImageResource(R.drawable.ic_notifications_24_permitted)
            title.setText(nameResId)
            notificationToggle.isChecked = enabled
            notificationToggle.isEnabled = enabled
            divider.visibility = if (visible) View.VISIBLE else View.GONE

            val alpha = if (enabled) 1f else 0.3f
            notificationIcon.alpha = alpha
            title.alpha = alpha
            notificationToggle.alpha = alpha
        }
    }

    companion object
}
