package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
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
class SettingsFragment : Fragment(R.layout.fragment_settings) {

    /**
     * The lambda clears the list's adapter; the adapter itself is a fragment field, re-created in
     * onViewCreated.
     */
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind) {
        it.list.adapter = null
    }
    private val viewModel: SettingsViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()
    private val navController by lazy { findNavController() }

    @Inject
    lateinit var analytics: RoleSelectionTracker

    private lateinit var adapter: SettingsAdapter

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {

    }

    private val secondaryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on each view creation, so it fires again when returning to this screen from the
        // back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("settings_view", AnalyticsProperties()))

        // Window insets handler
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom inset is applied, keeping the list clear of the navigation bar; top
            // padding is left as is.
            binding.root.updatePadding(bottom = systemBars.bottom)
            // Returning the insets unconsumed so child views still receive them.
            insets
        }

        binding.button.setOnClickListener {
            navController.navigateUp()
        }

        binding.progress.indeterminateTintList = AppColors.accent()

        // Built here rather than at field declaration, so every new view gets its own adapter.
        adapter = SettingsAdapter(
            onEventItemClicked = {

            },
            onSettingsItemClicked = {

            },
        )

        binding.list.adapter = adapter

        if (AppColors.isEnabled()) {
            // Runs on every view creation while AppColors.isEnabled() is true.
            startupViewModel.onSignedIn(ContextProvider(requireContext()))
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Loading.State.LOADING -> {
                    // The progress indicator is shown while loading.
                    binding.progress.show()
                }
                Loading.State.SUCCESS -> {

                }
                Loading.State.ERROR -> {

                }
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // The event is given to the adapter separately from the settings list submitted below.
            adapter.event = it
        }

        viewModel.settingsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
