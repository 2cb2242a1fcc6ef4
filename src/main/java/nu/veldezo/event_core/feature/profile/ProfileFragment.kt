/*
 * Routes the profile flow: it shows a themed progress bar while loading and turns ProfileViewModel
 * outputs into navigation or activity launches. Each destination LiveData and event stream maps to
 * one navigate call, one named route (login, welcome, sign-out, ticket details) or one intent
 * start. The two result launchers are fields so they are registered during construction, before
 * the fragment is created, as the Activity Result API requires. One launcher navigates up only on
 * RESULT_OK, the other only on RESULT_CANCELED.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import databinding.FragmentProfileBinding
import navigation.NavControllers
import app.profile.ProfileViewModel
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors

class ProfileFragment : Hilt_ProfileFragment() {

    private val binding by c.X(this, FragmentProfileBinding::bind) {}

    val viewModel: ProfileViewModel by viewModels()

    val sharedViewModel: StartupViewModel by activityViewModels()

    private val navController by NavControllers.lazyNavController(this)

    /**
     * Navigates up only when the launched activity returns RESULT_OK; any other result leaves the
     * user on this screen.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navController.navigateUp()
            }
        }

    /**
     * The inverse rule: only RESULT_CANCELED navigates up, so a successful result keeps this
     * screen.
     */
    private val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                navController.navigateUp()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressBar.indeterminateTintList = AppColors.themeColorStateList()

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.isVisible = loading
        }
        // Every destination emitted here is navigated to directly, with no filtering.
        viewModel.profileDestination.observe(viewLifecycleOwner) { destination ->
            navController.navigate(destination)
        }
        viewModel.eventDestination.observe(viewLifecycleOwner) { destination ->
            navController.navigate(destination)
        }
        // Both this and the loading observer set the bar's visibility, and the last emission wins.
        // For example, loading false followed by null tickets shows the bar again.
        viewModel.tickets.observe(viewLifecycleOwner) { tickets ->
            binding.progressBar.isVisible = tickets == null
        }

        c.z(viewModel.navigationEvent, viewLifecycleOwner) { directions ->
            navController.navigate(directions)
        }
        c.z(viewModel.navigateUpEvent, viewLifecycleOwner) {
            navController.navigateUp()
        }
        c.z(viewModel.ticketDetailsEvent, viewLifecycleOwner) { ticket ->
            navController.navigateToTicketDetails(ticket)
        }
        // Which stream carries an intent decides the closing rule: intents here close this screen
        // on cancel, while those from resultIntentEvent close it on success.
        c.z(viewModel.externalIntentEvent, viewLifecycleOwner) { intent ->
            secondResultLauncher.launch(intent)
        }
        c.z(viewModel.resultIntentEvent, viewLifecycleOwner) { intent ->
            resultLauncher.launch(intent)
        }
        // Custom-tab intents start from the fragment and browser intents from the activity.
        // Neither start has its result handled.
        c.z(viewModel.customTabEvent, viewLifecycleOwner) { intent ->
            startActivity(intent)
        }
        c.z(viewModel.browserEvent, viewLifecycleOwner) { intent ->
            requireActivity().startActivity(intent)
        }
        c.z(viewModel.welcomeEvent, viewLifecycleOwner) {
            navController.navigateToWelcome()
        }
        c.z(viewModel.loginEvent, viewLifecycleOwner) {
            navController.navigateToLogin()
        }
        c.z(viewModel.signOutEvent, viewLifecycleOwner) {
            navController.navigateToSignOut()
        }
    }

}
