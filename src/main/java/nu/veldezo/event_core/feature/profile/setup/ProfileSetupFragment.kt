/*
 * Hosts the profile setup pager. Pages cannot be swiped and change only as the code drives them,
 * while a dot indicator follows the selected page and the Next and Skip buttons pass to their
 * handlers. SetupViewModel is scoped to the profile_setup_graph navigation graph. The GPS and
 * image fragments ask for the same graph scope, so they share its instance along with its current
 * page, pending request and finish event. Back presses are consumed with no action, and a pincode
 * result posted under request_pincode_set reaches onPincodeSet.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import profile.ProfileViewModel
import profile.profileState
import setup.ProfileSetupManager
import setup.SetupViewModel
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    @Inject
    lateinit var setupManager: ProfileSetupManager

    /**
     * The trailing lambda unregisters pageChangeCallback from the pager of the binding it is
     * given, undoing the registration made in onViewCreated.
     */
    val binding: FragmentProfileSetupBinding by c.X(this, FragmentProfileSetupBinding::bind) {
        it.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
    val setupViewModel by hiltNavGraphViewModels<SetupViewModel>(R.id.profile_setup_graph)
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    private val navController by lazyNavController()

    /**
     * Keeps the indicator in step with the pager. Swiping is off, so it reacts only to page
     * changes made from code.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pageIndicator.selection = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start with an empty handler, so Back does nothing while this fragment
        // is at least started. Passing the fragment as owner removes the callback when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )

        // Listen for pincode results
        setFragmentResultListener("request_pincode_set") { _, _ ->
            onPincodeSet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns the insets untouched, so no system bar padding is applied to the root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            windowInsets
        }

        // Setup view pager
        binding.pager.apply {
            isUserInputEnabled = false // Prevent users from swiping pages
            // Keeps up to three pages on each side of the current one alive, so their views
            // survive moving between pages.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Apply style to page indicator
        binding.pageIndicator.apply {
            setSelectedColor(AppColors.primary())
            setUnselectedColor(requireContext().getColor(R.color.slate_200))
        }

        // Handle button clicks
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.skipButton.setOnClickListener { onSkipClicked() }

        // Observe profile state
        c.A(profileViewModel.profileState, viewLifecycleOwner) { event ->
            onProfileChanged(event)
        }

        // Observe pending state
        setupViewModel.pendingRequest.observe(viewLifecycleOwner) { event ->
            onPendingState(event)
        }

        setupViewModel.currentPage.observe(viewLifecycleOwner) { event ->
            onCurrentPageChanged(event)
        }

        setupViewModel.finishEvent.observe(viewLifecycleOwner) { event ->
            onFinishEvent(event)
        }

    }

}
