/*
 * Shows the profile of a signed-in user inside an event: a collapsing app-bar header, buttons that
 * lead to event and account screens, and a ticket list fed from ProfileViewModel LiveData. The
 * adapter's edit and accept callbacks send the tapped ticket back to the view model. As the app
 * bar collapses, its offset listener turns pull-to-refresh on or off and switches the status-bar
 * color and the content padding. onPause sets the solid status-bar color again whatever the bar's
 * position.
 */
package nu.veldezo.event_core.feature.profile

import app.click.ClickHandler
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentProfileEventBinding
import eventprofile.EventProfileAdapter
import kotlin.math.abs
import navigation.NavControllers
import app.profile.ProfileViewModel
import nu.veldezo.event_core.util.AppColors

class EventProfileFragment : Hilt_EventProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The trailing block removes this fragment as an offset listener and detaches the list
     * adapter, undoing what onViewCreated sets up.
     */
    val binding by c.X(this, FragmentProfileEventBinding::bind) {
        it.appBar.removeOnOffsetChangedListener(this)
        it.ticketList.adapter = null
    }

    val viewModel: ProfileViewModel by viewModels()
    val navController by NavControllers.lazyNavController(this)

    /**
     * The adapter is built once per fragment instance, not once per view. Only the first two
     * arguments act here: they edit or accept the tapped ticket. The rest are null or empty
     * lambdas.
     */
    private val adapter = EventProfileAdapter(
        { ticket -> viewModel.editProfileTicket(ticket) },
        { ticket -> viewModel.acceptProfileTicket(ticket) },
        null,
        null,
        {},
        {},
        {},
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackSignedIn(true)

        // Only the bottom system-bar inset is applied, and it goes on the container.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.container.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.apply {
            contentLayout.layoutTransition.apply {
                // Layout changes inside contentLayout, such as the padding switches below, are
                // animated without also animating its parent views.
                setAnimateParentHierarchy(false)
            }
            headerImage.imageTintList = AppColors.themeColorStateList()
            appBar.apply {
                backgroundTintList = AppColors.themeColorStateList()
                addOnOffsetChangedListener(this@EventProfileFragment)
                // Starts fully expanded with no animation, so the first offset seen is 0.
                setExpanded(true, false)
            }
            settingsButton.setOnClickListener {
                findNavController().navigateToSettings()
            }
            groupsButton.setOnClickListener {
                findNavController().navigateToGroups()
            }
            aboutButton.setOnClickListener {
                findNavController().navigateToAboutUs()
            }
            infoButton.setOnClickListener {
                findNavController().navigateToEventHomeInfo()
            }
            progressButton.setOnClickListener {
                findNavController().navigateToEventHomeProgress()
            }
            bankButton.setOnClickListener {
                findNavController().navigateToEventHomeBank()
            }
            faqButton.setOnClickListener {
                findNavController().navigateToFaq()
            }
            ticketList.adapter = adapter
            // Pull-to-refresh reloads the profile, as on the global profile.
            swipeRefresh.setOnRefreshListener { viewModel.authenticate() }
        }

        viewModel.tickets.observe(viewLifecycleOwner, adapter::tickets)
        viewModel.event.observe(viewLifecycleOwner, adapter::event)
        viewModel.badges.observe(viewLifecycleOwner, adapter::badges)
        // Only a false value stops the spinner; true changes nothing, so the spinner shows only
        // after a pull.
        viewModel.loadingState.observe(viewLifecycleOwner) { if (!it) binding.swipeRefresh.isRefreshing = false }
        // The header opens the profile's participant, once the profile has one.
        viewModel.profileEvent.observe(viewLifecycleOwner) { profile ->
            binding.header.setOnClickListener(if (profile?.participant != null) ClickHandler(this, 12, profile) else null)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offsets are 0 when the bar is fully expanded and negative as it collapses, so
        // pull-to-refresh works only at offset 0.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // Fully collapsed when |offset| equals totalScrollRange; for example, an offset of -300
        // with a range of 300 gives 0. If the range is 0, an offset of 0 takes this branch, not
        // the expanded one.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            requireActivity().window.statusBarColor =
                requireContext().getColor(2131100606)
            binding.contentLayout.setPadding(0, resources.getDimensionPixelSize(2131166148), 0, 0)
        } else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
            binding.contentLayout.setPadding(0, 0, 0, 0)
        } else {
            requireActivity().window.statusBarColor = requireContext().getColor(2131100606)
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onPause() {
        super.onPause()

        requireActivity().window.statusBarColor = requireContext().getColor(2131100606)
    }
}
