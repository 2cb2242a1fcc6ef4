/*
 * Shows the profile screen for a signed-out user: a tour carousel with a page indicator, plus
 * buttons that open app settings or go to login or sign-up. onViewCreated reports the signed-out
 * state to the view model, pads the scroll view by the system-bar insets and fills the pager with
 * every TourItem value. headerCallback, registered on the pager, keeps the indicator's selected
 * dot in step with the page shown.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import colors.ColorStateLists
import databinding.FragmentProfileAnonymousBinding
import nu.veldezo.event_core.feature.profile.tour.TourItem
import app.profile.ProfileViewModel
import nu.veldezo.event_core.util.AppColors
import tour.TourAdapter

class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    val binding by c.X(this, FragmentProfileAnonymousBinding::bind) {}

    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the left, top and right insets become padding; the bottom is left alone. Returning
        // the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right)
            insets
        }

        viewModel.trackSignedIn(false)

        binding.settingsButton.setOnClickListener {
            // runCatching drops any exception from building or starting the settings intent, so a
            // tap here cannot crash the screen.
            runCatching {
                startActivity(ActivitySettings.routeToAppSettings(requireContext()))
            }
        }

        binding.loginButton.apply {
            // The text color comes from a pressed-state color list built on the current theme
            // color.
            setTextColor(ColorStateLists.createPressedColorStateList(AppColors.themeColor()))
            setOnClickListener {
                findNavController().navigateToLogin()
            }
        }

        binding.signUpButton.setOnClickListener {
            findNavController().navigateToLogin(isSignUp = true)
        }

        binding.apply {
            // Fill the adapter with all tour pages before attaching it
            val tourAdapter = TourAdapter()
            // values() returns the constants in declaration order, so the tour pages appear in
            // that order.
            val tourItems = TourItem.values().toList()
            tourAdapter.items.clear()
            tourAdapter.items.addAll(tourItems)
            tourAdapter.notifyItemRangeChanged(0, tourAdapter.items.size)
            tourPager.adapter = tourAdapter
            tourPager.registerOnPageChangeCallback(headerCallback)
            pageIndicator.apply {
                setSelectedColor(AppColors.themeColor())
                setUnselectedColor(requireContext().getColor(2131099777))
                // The count is read back from the attached adapter, so three tour items give three
                // dots. It falls back to 0 if no adapter is set.
                count = tourPager.adapter?.itemCount ?: 0
            }
        }
    }

    /**
     * This is a property initializer, so it exists from construction and is ready before
     * onViewCreated registers it.
     */
    private val headerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            binding.pageIndicator.setSelection(position)
        }
    }
}
