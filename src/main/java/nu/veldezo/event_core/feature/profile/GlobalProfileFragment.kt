/*
 * Shows the signed-in profile outside an event: a collapsing header, a spaced ticket list, a news
 * card and navigation buttons. Data loads through authenticate on this screen's own
 * ProfileViewModel, both when the view is created and on pull-to-refresh. The spinner stops when
 * that model's loadingState turns false or when the activity-scoped StartupViewModel emits on
 * loading. Ticket and global badge LiveData feed the adapter, and any event change redraws the
 * whole list. App-bar offsets and onPause drive swipe-refresh and the status bar by the same rules
 * as the event profile screen.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentProfileGlobalBinding
import app.click.SpacingItemDecoration
import globalprofile.GlobalProfileAdapter
import kotlin.math.abs
import navigation.NavControllers
import app.profile.ProfileViewModel
import app.main.StartupViewModel
import styles.ThemeAttributes
import nu.veldezo.event_core.util.AppColors

class GlobalProfileFragment : Hilt_GlobalProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    private val binding by c.X(this, FragmentProfileGlobalBinding::bind) {
        // The trailing block detaches the list adapter from the list.
        it.ticketList.adapter = null
    }

    private val viewModel: ProfileViewModel by viewModels()

    private val sharedViewModel: StartupViewModel by activityViewModels()

    private val navController by NavControllers.lazyNavController(this)

    /**
     * The first callback opens the tapped race ticket, the second opens the event screen, and the
     * third argument is null.
     */
    private val adapter = GlobalProfileAdapter(
        { findNavController().navigateToRaceTicket(it) },
        { findNavController().navigateToEvent() },
        null,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackSignedIn(true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.container.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.apply {
            contentLayout.layoutTransition.apply {
                setAnimateParentHierarchy(false)
            }
            appBar.apply {
                backgroundTintList = AppColors.themeColorStateList()
                addOnOffsetChangedListener(this@GlobalProfileFragment)
                setExpanded(true, false)
            }
            swipeRefresh.apply {
                // The spinner color is the theme's colorPrimary, resolved against the
                // swipe-refresh view itself.
                setColorSchemeColors(
                    ThemeAttributes.resolveColor(
                        nu.veldezo.event_core.R.attr.colorPrimary,
                        this
                    )
                )
                setOnRefreshListener {
                    viewModel.authenticate()
                }
            }
            ticketList.apply {
                // If any decoration already exists, the one at index 0 is dropped first. This
                // keeps repeated passes from stacking spacing decorations.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(2131166148),
                        5
                    )
                )
                // The qualified reference is needed because a bare adapter inside ticketList.apply
                // would mean the RecyclerView's own property.
                adapter = this@GlobalProfileFragment.adapter
            }
            settingsButton.setOnClickListener {
                findNavController().navigateToSettings()
            }
            groupsButton.setOnClickListener {
                findNavController().navigateToGroups()
            }
            faqButton.setOnClickListener {
                findNavController().navigateToFaq()
            }
            aboutButton.setOnClickListener {
                findNavController().navigateToAboutUs()
            }
            newsItem.card.setOnClickListener {
                findNavController().navigateToNews()
            }
        }

        // Starts a load each time the view is created, not only on a pull.
        viewModel.authenticate()
        viewModel.tickets.observe(viewLifecycleOwner, adapter::tickets)
        // Any emission, true or false, stops the spinner.
        sharedViewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
        }
        // The refresh itself runs on this screen's ProfileViewModel (authenticate): its end stops the spinner too.
        viewModel.loadingState.observe(viewLifecycleOwner) { if (!it) binding.swipeRefresh.isRefreshing = false }
        viewModel.event.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every event change rebinds the whole list.
            adapter.notifyDataSetChanged()
        }
        // Badges come from globalBadges here, not from the event-scoped badges.
        viewModel.globalBadges.observe(viewLifecycleOwner, adapter::badges)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // Same rule as the event screen: equal magnitude means fully collapsed; 0 means fully
        // expanded; anything else is in between.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            requireActivity().window.statusBarColor = requireContext().getColor(2131100606)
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
