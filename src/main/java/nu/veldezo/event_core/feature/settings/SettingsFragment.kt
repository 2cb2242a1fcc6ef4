/*
 * Builds the settings screen: a list driven by SettingsViewModel, a back button and a progress
 * indicator tied to the view model's loading state. onViewCreated logs a view event, routes
 * adapter callbacks to dispatcher objects and subscribes to the loading, event and settings
 * LiveData that feed the progress bar and the adapter. Two activity-result launchers are created
 * along with the fragment and pass their results to SettingsResultListener with different numeric
 * arguments.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams as AnalyticsProperties
import base.BaseFragment
import app.handlers.ActionDispatcher
import settings.RoleSelectionTracker
import settings.SettingsFragmentAction
import settings.SettingsResultListener
import settings.SettingsViewModel
import support.EmailHelper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.util.viewBinding

@AndroidEntryPoint
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind) {
        it.list.adapter = null
    }
    val viewModel: SettingsViewModel by viewModels()
    val startupViewModel: StartupViewModel by activityViewModels()
    private val navController by lazy { findNavController() }
    fun navigator() = navController
    val preferences get() = navController
    val settingsViewModel get() = viewModel

    @Inject
    lateinit var analytics: RoleSelectionTracker

    @Inject
    lateinit var emailHelper: EmailHelper

    /**
     * Created in onViewCreated; the observers reach it through safe calls.
     */
    var adapter: SettingsAdapter? = null

    /**
     * Activity-result launchers must be registered before the fragment is started, which is why
     * they are field initializers; this one passes 0 to the listener and the next passes 1.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        SettingsResultListener(this, 0).onActivityResult(it)
    }

    private val secondaryPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        SettingsResultListener(this, 1).onActivityResult(it)
    }
    val pickerLauncher get() = secondaryPermissionLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged each time the view is created, so returning to this screen logs again.
        analytics.tracker.track(AnalyticsEvent("settings_view", AnalyticsProperties()))

        // Window insets handler
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.button.setOnClickListener {
            navController.navigateUp()
        }

        binding.progress.indeterminateTintList = AppColors.accent()

        // Taps on the event item do nothing; switch changes go to ActionDispatcher and settings
        // item taps go to SettingsFragmentAction, each built with this fragment.
        adapter = SettingsAdapter(
            onEventItemClicked = {

            },
            onSwitchChanged = { action, checked -> ActionDispatcher(1, this).invoke(action, checked) },
            onSettingsItemClicked = {
                SettingsFragmentAction(this, 4).invoke(it)
            },
        )

        binding.list.adapter = adapter

        // Only when AppColors.isEnabled() returns true is the sign-in step run, with a
        // ContextProvider wrapping the current context.
        if (AppColors.isEnabled()) {
            startupViewModel.onSignedIn(ContextProvider(requireContext()))
        }

        // The progress bar shows only while loading; an error hides it just as success does, and
        // nothing else signals the failure here.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Loading.State.LOADING -> {
                    binding.progress.show()
                }
                Loading.State.SUCCESS -> {
                    binding.progress.hide()
                }
                Loading.State.ERROR -> {
                    binding.progress.hide()
                }
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            adapter?.event = it
        }

        viewModel.settingsLiveData.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }
}
