/*
 * Hosts the timeline screen: a collapsing app bar holding a header list and a tile list, a main
 * list of timeline items, a Compose banner, and pull-to-refresh. Each adapter sends its clicks to
 * TimelineViewModel. Observers set up in onViewCreated push the view model's lists and flags back
 * into the adapters and views. The fragment is also the app bar's offset listener, switching
 * refresh on or off and changing the status bar colour as the bar collapses. onResume reloads the
 * timeline and then either records a first visit to the event or starts the startup flow. The
 * event switch pops timeline destinations before navigating to the event selector.
 */
package nu.veldezo.event_core.feature.timeline

import analytics.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import banner.TimelineBanner
import channel.ChannelViewModel
import com.google.android.material.appbar.AppBarLayout
import com.thecloseapp.close.channel.sdk.CloseChannelController
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import notifications.SpacingItemDecoration as ListSpacingDecoration
import device.DeviceInfo
import eventstate.currentEvent
import eventstate.primaryColorStateList
import features.bindFeatureVisibility
import timeline.TimelineHeaderAdapter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentTimelineBinding
import nu.veldezo.event_core.global.Feature
import preferences.defaultPreferences
import preferences.welcomeShownEventIds
import util.AppUtils.navigateTo
import app.main.StartupViewModel
import app.main.MainActivityCallbacks
import nu.veldezo.event_core.feature.main.MainActivity
import timeline.TimelineEventsAdapter
import timeline.TimelineTileAdapter
import timeline.TimelineViewModel
import analytics.EmptyParams
import analytics.AnalyticsSpeedParams as ViewParams
import app.ui6.RoundedOutlineProvider

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var configBridge: ConfigBridge

    /**
     * The lambda given to the delegate removes this fragment as the app bar's offset listener,
     * pairing with the addOnOffsetChangedListener call in onViewCreated.
     */
    val binding: FragmentTimelineBinding by c.X(this, FragmentTimelineBinding::bind) {
        it.appBarLayout.removeOnOffsetChangedListener(this@TimelineFragment)
    }

    val viewModel: TimelineViewModel by viewModels()

    /**
     * Scoped to the activity, so its state outlives this fragment's own view model.
     */
    private val startupViewModel: StartupViewModel by activityViewModels()

    /** Registers the user with the event's chat, which the chat entry opens. */
    private val channelViewModel: ChannelViewModel by viewModels()

    private val navController by lazyNavController()

    /**
     * The adapters are built when the fragment is constructed, before any view exists. Their
     * callbacks only reach viewModel when a click happens. Feature.PROFILE.isEnabled is read once
     * here, so a later change to it does not affect this adapter.
     */
    private val timelineAdapter = TimelineTileAdapter(
        this,
        Feature.PROFILE.isEnabled,
        { tile -> viewModel.onTileClicked(tile) },
        { viewModel.onProfileClicked() },
        { viewModel.onSettingsClicked() }
    )

    private val headerAdapter = TimelineHeaderAdapter(this) { item ->
        viewModel.onHeaderItemClicked(item)
    }

    private val eventsAdapter = TimelineEventsAdapter(
        { event -> viewModel.onEventClicked(event) },
        { participant -> viewModel.onAttachClicked(participant) },
        { viewModel.onDetachClicked() },
        { viewModel.onJoinClicked() },
        { participant -> viewModel.onLeaveClicked(participant) },
        { viewModel.onShareClicked() },
        this::openLastCloseChannel
    )

    /**
     * These are the destinations that onEventSwitchClicked may pop, checked in this order.
     */
    private val timelineIds = listOf(
        R.id.timeline_info_event_selector,
        R.id.timeline_info_onboarding,
        R.id.timeline_info_track,
        R.id.timeline_info_register,
        R.id.timeline_info_pulse,
        R.id.timeline_run,
    )

    private val participantsLive by lazy { viewModel.participantsLive }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "selfie_removed" fragment result triggers a refresh of the timeline data.
        setFragmentResultListener("selfie_removed") { _, _ ->
            viewModel.refresh()
        }

        // Reload when the current event is not the timeline's event
        if (currentEvent.value?.id != viewModel.eventId) {
            // The reload runs in the fragment's scope, so onCreate does not wait for it to
            // return.
            lifecycleScope.launch { viewModel.reloadEvent() }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only allow pull-to-refresh while the app bar is fully expanded
        binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0

        // With a totalScrollRange of 300, an offset of -300 takes the first branch, 0 makes the
        // status bar transparent, and -120 takes the else branch, which sets the same colour as
        // the collapsed case. If totalScrollRange is 0, the first branch matches even at offset 0,
        // so the status bar never turns transparent.
        when {
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                requireActivity().window.statusBarColor = requireContext().getColor(
                    R.color.status_bar_background
                )
            }

            verticalOffset == 0 -> {
                requireActivity().window.statusBarColor = Color.TRANSPARENT

            }

            else -> {
                requireActivity().window.statusBarColor = requireContext().getColor(
                    R.color.status_bar_background
                )
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Restores the opaque status bar colour, so screens shown after this one do not keep the
        // transparent one set while the bar was expanded.
        requireActivity().window.statusBarColor =
            requireContext().getColor(R.color.status_bar_background)
    }

    override fun onResume() {

        super.onResume()

        viewModel.run {

            // Refresh the timeline
            viewModelScope.launch {
                loadEventTimeline()
            }

            // Show the welcome once per event
            val welcomeShownEvents = welcomeShownEventIds().toMutableList()

            // The first resume for an event records its id, so every later resume takes the else
            // branch instead.
            if (!welcomeShownEvents.contains(eventId)) {
                welcomeShownEvents.add(eventId)
                defaultPreferences.edit {
                    c.F(this, "welcome_shown" to welcomeShownEvents.joinToString(";"))
                }
                c.U(showWelcome)
            } else {

                // Show startup flow
                val showOnboardingPart = startupViewModel::showOnboardingPart
                val onStartupFinished = { onStartupFlowFinished() }
                // Each resume after the first visit launches a new startup flow in the view
                // model's scope, with the activity-scoped showOnboardingPart and a lambda calling
                // onStartupFlowFinished.
                viewModelScope.launch {
                    runStartupFlow(onStartupFinished, showOnboardingPart)
                }

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view event is tracked every time the view is created, including when the screen
        // returns from the back stack, and before any view is bound.
        viewModel.analytics.tracker.track(
            AnalyticsEvent(
                action = "timeline_view",
                params = ViewParams()
            )
        )

        // The status bar height becomes the app bar's top padding, so its content sits below the
        // status bar even when that bar is transparent. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.appBarLayout.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
            insets
        }

        // Layout changes inside the header don't animate the parent views
        binding.headerContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.composeView.apply {
            // The composition is disposed with the view tree's lifecycle rather than the
            // fragment's, so a recreated view builds a fresh banner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TimelineBanner(viewModel)
            }
        }

        binding.eventSelectorIcon.apply {
            imageTintList = primaryColorStateList()
        }
        binding.eventSwitchButton.apply {
            setOnClickListener { onEventSwitchClicked() }
        }

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                viewModel.refresh()
            }
        }


        binding.appBarLayout.apply {
            // Add listener for offset changes
            addOnOffsetChangedListener(this@TimelineFragment)
            // clipToOutline makes the app bar draw only inside the outline that the provider on
            // the next line defines.
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(1, this)
        }

        bindFeatureVisibility(binding.liveTrackingButton, arrayOf(Feature.LIVE_TRACKING), true) { visible: Boolean ->
            binding.liveTrackingButton.isVisible = visible
        }
        // The button opens the live-tracking map through the main screen (ToggleDirections).
        binding.liveTrackingButton.setOnClickListener { MainActivityCallbacks(requireActivity() as MainActivity, 4)(it) }

        binding.headerRecycler.adapter = headerAdapter
        binding.tilesRecycler.adapter = timelineAdapter

        binding.recyclerView.apply {
            addItemDecoration(ListSpacingDecoration(2, this))

            // isLifted follows whether the list can still scroll up. At the top,
            // canScrollVertically(-1) is false and the bar is shown unlifted.
            setOnScrollChangeListener { _, _, _, _, _ ->
                binding.appBarLayout.isLifted = canScrollVertically(-1)
            }

            adapter = eventsAdapter
        }

        // Runs on every view creation with fresh device info, before the observers below are
        // attached.
        startupViewModel.initialize(DeviceInfo(requireContext()))

        // Every observer here is tied to viewLifecycleOwner. They stop when the view is destroyed,
        // and a recreated view registers new ones without doubling the old.
        startupViewModel.onboardingPart.observe(viewLifecycleOwner) { part ->
            viewModel.onOnboardingPartChanged(part)
        }

        viewModel.headerItems.observe(viewLifecycleOwner) { items ->
            headerAdapter.submitList(items)
        }

        viewModel.timelineItems.observe(viewLifecycleOwner) { items ->
            eventsAdapter.submitList(items)
        }

        viewModel.tiles.observe(viewLifecycleOwner) { tiles ->
            timelineAdapter.submitList(tiles)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeRefreshLayout.isRefreshing = refreshing
        }

        viewModel.showEventSwitch.observe(viewLifecycleOwner) { visible ->
            binding.eventSwitchButton.isVisible = visible
        }

        viewModel.showNewMessagesBadge.observe(viewLifecycleOwner) { visible ->
            binding.eventSelectorIcon.isVisible = visible
        }

        viewModel.showBanner.observe(viewLifecycleOwner) { visible ->
            binding.composeView.isVisible = visible
        }

        // Both coroutines are cancelled when the view is destroyed. They are launched separately,
        // so a long-running collectEventUpdates does not hold back registerUser.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEventUpdates()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            channelViewModel.registerUser()
        }
    }

    private fun openLastCloseChannel() {
        // The events adapter calls this as its last callback. Null and two empty lambdas are
        // passed for the remaining arguments of openChannelMessagesView.
        CloseChannelController.getInstance(requireActivity().application)
            .openChannelMessagesView(
                requireActivity(),
                null,
                { },
                { }
            )
    }

    private fun onEventSwitchClicked() {
        viewModel.analytics.tracker.track(
            AnalyticsEvent(
                action = "timeline_click_event_switch",
                params = EmptyParams
            )
        )
        // Cancels the coroutines running in this view model's scope; the scope itself stays
        // usable for later launches.
        viewModel.viewModelScope.coroutineContext.cancelChildren()

        // Each pop changes the current destination, so only ids later in the list can match on
        // later passes. For example, with timeline_run current and timeline_info_pulse beneath it,
        // timeline_run is popped and timeline_info_pulse stays. If timeline_info_track is current
        // with timeline_info_onboarding beneath it, only the track destination is popped, because
        // onboarding was checked earlier in the loop.
        timelineIds.forEach {
            if (navController.currentDestination?.id == it) {
                navController.popBackStack()
            }
        }

        // The flag is written before navigating, and SharedPreferences updates its in-memory
        // values at once, so the selector destination can already read it.
        defaultPreferences.edit {
            c.F(this, "event_race_updates" to true)
        }

        // The destination comes from ConfigBridge, so the event selector action is set by
        // configuration rather than fixed here.
        navigateTo(configBridge.eventSelectorActionId, navController)
    }
}
