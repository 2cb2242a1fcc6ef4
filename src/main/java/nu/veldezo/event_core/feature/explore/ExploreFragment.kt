/*
 * Builds the explore screen from the fragment-scoped DashboardViewModel. Four RecyclerView
 * adapters and two Compose areas show its sections, events, live events and featured events, while
 * its LiveData drive the loading, error, social link and navigation state. A refresh can come from
 * the swipe gesture, a tap on the loading text or AppState.refreshRequests. The adapters are made
 * with the fragment, attached in onViewCreated and detached in onDestroyView, and the clicks they
 * report go to the model.
 */
package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.c
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.click.ClickHandler
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.util.AppColors
import com.google.android.material.appbar.AppBarLayout
import controller.EventsController
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.AppBarOutlineProvider
import app.dashboard.DashboardViewModel
import app.dashboard.ExploreStartCoroutine
import explore.ExploreBottomContent
import explore.ExploreTopContent
import app.dashboard.FeaturedAdapter
import app.event2.ShortcutAdapter
import features.unlock
import javax.inject.Inject
import kotlinx.coroutines.launch
import lists.ExploreEventsAdapter
import livetracking.LiveTrackingAdapter
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import analytics.AnalyticsSpeedParams
import state.AppState
import analytics.AnalyticsEvent
import util.analytics

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    private val binding by c.X(this, FragmentExploreBinding::bind) { requireView() }

    private val exploreViewModel: DashboardViewModel by viewModels()
    /**
     * Module-internal getter for the same fragment-scoped model, not a second instance.
     */
    internal val viewModel get() = exploreViewModel
    private val analytics by analytics()

    /**
     * Built with the fragment rather than with each view, so they survive view recreation; three
     * of the four send a clicked event to selectEvent.
     */
    private val sectionAdapter = ShortcutAdapter { shortcut -> exploreViewModel.openShortcut(shortcut) }
    private val eventsAdapter = ExploreEventsAdapter(this) { event -> exploreViewModel.selectEvent(event) }
    private val liveTrackingAdapter = LiveTrackingAdapter { event -> exploreViewModel.selectEvent(event) }
    private val featuredAdapter = FeaturedAdapter { event -> exploreViewModel.selectEvent(event) }

    @Inject
    lateinit var eventsController: EventsController

    private val inputMethodManager by lazy {
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only allow pull-to-refresh while the app bar is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset == 0
    }

    override fun onDestroyView() {
        // Detach the fragment-scoped adapters so they do not hold on to the old lists. The view is
        // bound afresh, as binding has already let go of it.
        with(FragmentExploreBinding.bind(requireView())) {
            sectionsList.adapter = null
            recycler.adapter = null
            liveTrackingList.adapter = null
            featured.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent from onViewCreated, so each recreation of the view, such as a return from the back
        // stack, logs it again.
        exploreViewModel.analytics.track(AnalyticsEvent("explore_view", AnalyticsSpeedParams()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.appBar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Changes animated inside the live tracking container do not animate its parents. The
        // container needs a LayoutTransition from its layout, or this line throws.
        binding.liveTrackingContainer.layoutTransition.setAnimateParentHierarchy(false)

        // The live tracking container becomes visible only through this callback, which is given
        // for Feature.LIVE_TRACKING.
        binding.eventsList.unlock(arrayOf(Feature.LIVE_TRACKING), true) {
            binding.liveTrackingContainer.visibility = View.VISIBLE
        }

        binding.searchButton.setOnClickListener {
            exploreViewModel.openSearch()
        }

        binding.searchIcon.imageTintList = AppColors.primaryTint()

        binding.swipeRefresh.setOnRefreshListener {
            exploreViewModel.refresh()
        }

        val appBar = binding.appBar
        appBar.addOnOffsetChangedListener(this)
        val outlineProvider = AppBarOutlineProvider(appBar, 0)
        appBar.clipToOutline = true
        appBar.outlineProvider = outlineProvider

        binding.sectionsList.adapter = sectionAdapter
        binding.recycler.adapter = eventsAdapter
        binding.liveTrackingList.adapter = liveTrackingAdapter
        binding.featured.adapter = featuredAdapter

        // Both Compose areas dispose their compositions when the view tree's lifecycle is
        // destroyed, so they end with the fragment's view rather than on window detach.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

        val composeTop = binding.composeTop
        composeTop.setViewCompositionStrategy(compositionStrategy)
        composeTop.setContent {
            ExploreTopContent(exploreViewModel)
        }

        // loadingText stays visible until hasError first emits; after that it shows only while
        // hasError is true.
        binding.loading.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE

        val composeBottom = binding.composeBottom
        composeBottom.setViewCompositionStrategy(compositionStrategy)
        composeBottom.setContent {
            ExploreBottomContent(exploreViewModel)
        }

        binding.loadingText.setTextColor(AppColors.primaryColor())

        // A tap on the loading text retries, the same as a swipe.
        binding.loadingText.setOnClickListener {
            exploreViewModel.refresh()
        }

        // App-wide refresh requests reach this screen only while the view is at least started.
        AppState.refreshRequests.observe(viewLifecycleOwner) {
            exploreViewModel.refresh()
        }

        exploreViewModel.sections.observe(viewLifecycleOwner) { sections ->
            sectionAdapter.submitList(sections)
        }

        exploreViewModel.events.observe(viewLifecycleOwner) { events ->
            eventsAdapter.submitList(events)
        }

        exploreViewModel.liveEvents.observe(viewLifecycleOwner) { events ->
            liveTrackingAdapter.submitList(events)
        }

        exploreViewModel.featuredEvents.observe(viewLifecycleOwner) { events ->
            featuredAdapter.submitList(events)
        }

        // A null value counts as not loading.
        exploreViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading == true
        }

        exploreViewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            binding.loadingText.visibility = if (hasError == true) View.VISIBLE else View.GONE
        }

        // The event's social links (from its contact details); a tap is tracked and opens the link.
        exploreViewModel.contactsFlow.observe(viewLifecycleOwner) { contact ->
            binding.socialLinks.removeAllViews()
            // The buttons are removed first, so each emission replaces them; a null contact or a
            // null link list leaves the row empty.
            contact?.socialLinks?.forEach { link ->
                binding.socialLinks.addView(MaterialButton(requireContext()).apply {
                    text = link.name
                    setOnClickListener(ClickHandler(this@ExploreFragment, 2, link))
                })
            }
        }

        // Runs in the fragment's own scope, not the view's, so the load continues after the view
        // is destroyed and ends only with the fragment; it starts again each time the view is
        // created.
        lifecycleScope.launch {
            exploreViewModel.loadExplore()
        }

        // While the screen is started, the loading overlay follows isLoading.
        viewLifecycleOwner.lifecycleScope.launch(block = ExploreStartCoroutine(this))

        // A null destination is skipped. For a non-null one, the model is told through onNavigated
        // before the NavController navigates; because LiveData replays its last value to new
        // observers, a destination left in place would navigate again after the view is recreated.
        exploreViewModel.navigation.observe(viewLifecycleOwner) { destination ->
            destination ?: return@observe
            exploreViewModel.onNavigated()
            findNavController().navigate(destination)
        }
    }
}
