/*
 * Shows a race replay full screen, connecting a map, a bottom sheet of playback controls and a
 * pager of passings to a ReplayViewModel scoped to the replay navigation graph. That model's live
 * data is pushed back into the views through observers registered in onViewCreated. Playback
 * survives pausing through the model's savedStateHandle: onPause records whether playback was
 * running and pauses it, and onResume restarts it only if that flag was true. Closing clears the
 * selected participant and seeks the shared replay to the slider position before navigating up.
 * updateMapOffset shifts and pads the map as the sheet slides.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.camera.core.c
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import callbacks.ReplayPageCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.BindingFactory
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import app.ranking.ReplayUiStateHolder as EventViewModel
import analytics.AnalyticsSpeedParams as EventProperties
import replay.fullscreen.internal.ReplayBindingFunction
import replay.fullscreen.internal.ReplayControlClickListener
import replay.fullscreen.internal.ReplayPassingsFactory
import replay.fullscreen.internal.ReplayStateObserver
import replay.fullscreen.internal.ReplayStateViewModel
import java.time.Duration
import javax.inject.Inject
import navigation.lazyNavController
import nu.veldezo.event_core.R
import pager.ReplayPageTransformer
import passings.ReplayPassingAdapter as ReplayPassingsAdapter
import replay.ReplayMap
import app.replay.ReplayViewModel
import replay.SliderChangeListener
import settings.RoleSelectionTracker
import sheet.SheetStateCallback
import theme.ThemeColors
import analytics.AnalyticsEvent
import app.eventfilter.FunctionObserver as ObserverAdapter

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {

    val binding: FragmentRaceReplayFullScreenBinding by
        c.X(this, { ReplayBindingFunction.BIND_FUNCTION(it) as FragmentRaceReplayFullScreenBinding }, BindingFactory(3))

    /**
     * Scoped to race_replay_graph, so every destination in that graph gets this same instance
     * while the graph is on the back stack; seeks and selections made here are visible to the
     * other screens of the graph.
     */
    val replayViewModel: ReplayViewModel by hiltNavGraphViewModels(R.id.race_replay_graph)
    /**
     * Holds a fragment-scoped Lazy rather than the model itself, which is why onViewCreated reads
     * it through value.
     */
    val replayStateViewModel = viewModels<ReplayStateViewModel>()
    val eventViewModel = activityViewModels<EventViewModel>()

    private val navController by lazyNavController()

    /**
     * The map wrapper of the replay.
     */
    val replayMap by lazy(ReplayPassingsFactory(this, 0))

    /**
     * Bottom sheet behaviour for the replay panel.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Bottom sheet callback for handling the bottom sheet state changes.
     */
    private val bottomSheetCallback = SheetStateCallback(2, this)

    /**
     * Adapter for the replay passings.
     */
    val adapter = lazy(ReplayPassingsFactory(this, 1))

    /**
     * Page change callback for the replay view pager.
     */
    private val pageChangeCallback = ReplayPageCallback(6, this)

    /**
     * Filled in by Hilt when the fragment attaches, so it is ready by the time onViewCreated
     * tracks the screen view.
     */
    @Inject
    lateinit var analytics: RoleSelectionTracker

    /**
     * Resets the selection, seeks the replay to the slider position and navigates back.
     */
    fun closeFullScreen() {
        // Passing null clears the participant selection before leaving.
        replayViewModel.setSelectedParticipant(null)
        // The slider value is a Float in seconds and toLong truncates it, so a value of 12.7 seeks
        // to 12 seconds.
        val duration = Duration.ofSeconds(
            (binding.controlsContainer.controls.slider as Slider).value.toLong()
        )
        // The seek happens before navigateUp, so the shared graph-scoped model already holds this
        // position when the previous screen resumes.
        replayViewModel.seekTo(duration)
        navController.navigateUp()
    }

    /**
     * On create we add a back press callback to the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed; if activity is null, no callback
        // is added.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressed = ReplayStateObserver(
                this,
                9
            )::invoke
        )
    }

    override fun onPause() {
        super.onPause()
        // Comparing with true treats a null value as not playing.
        val isPlaying = replayViewModel.playingLiveData.value == true
        replayViewModel.savedStateHandle["playing_state"] = isPlaying
        replayViewModel.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // A missing key counts as false, so a first resume with nothing saved never starts
        // playback on its own.
        val wasPlaying = replayViewModel.savedStateHandle.get<Boolean>("playing_state") ?: false
        if (wasPlaying) {
            replayViewModel.startPlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.sender.track(
            AnalyticsEvent("race_replay_detail_view", EventProperties())
        )

        with(binding.compareButton) {
            rippleColor =
                ThemeColors.colorStateList(nu.veldezo.event_core.R.attr.colorSecondary, this)
            setOnClickListener(ReplayControlClickListener(this@RaceReplayFullScreenFragment, 4))
        }

        binding.controlsFab.setOnClickListener(ReplayControlClickListener(this, 0))

        // getFragment returns the SupportMapFragment hosted in the container view, and the map
        // wrapper attaches to it.
        val f = binding.mapFragment.getFragment<SupportMapFragment>()
        (replayMap as ReplayMap).attach(f, ReplayStateObserver(this, 0))

        val sheetBehavior = BottomSheetBehavior.from(binding.controlsContainer.root as LinearLayout)
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // 5 is BottomSheetBehavior.STATE_HIDDEN, so the controls sheet starts hidden.
        sheetBehavior.state = 5
        // Until this assignment, reading the lateinit property throws
        // UninitializedPropertyAccessException, so nothing may use it before onViewCreated.
        bottomSheetBehavior = sheetBehavior

        val controlBar = binding.controlsContainer.controls
        ((controlBar.slider as Slider)).addOnChangeListener(SliderChangeListener(1, this))

        ((controlBar.slowDownButton as MaterialButton)).setOnClickListener(
            ReplayControlClickListener(
                this,
                1
            )
        )
        ((controlBar.playButton as MaterialButton)).setOnClickListener(
            ReplayControlClickListener(
                this,
                2
            )
        )
        ((controlBar.speedUpButton as MaterialButton)).setOnClickListener(
            ReplayControlClickListener(
                this,
                3
            )
        )

        with(binding.pager) {
            setPageTransformer(ReplayPageTransformer(29))
            // The qualified this is required because inside with(binding.pager) a bare adapter
            // would mean the pager's own property; value creates the lazy adapter on first use.
            adapter = this@RaceReplayFullScreenFragment.adapter.value as ReplayPassingsAdapter
        }

        with(binding.pageIndicator) {
            // The indicator is attached only after the pager has its adapter, which supplies the
            // pages it tracks.
            attachTo(binding.pager)
        }

        with(binding.pager) {
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not register duplicates.
        replayStateViewModel.value.liveState.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 2), 18))
        replayViewModel.replayLiveData.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 3), 18))
        replayViewModel.elapsedSecondsLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(ReplayStateObserver(
                this,
                4
            ), 18)
        )
        replayViewModel.elapsedFlowLiveData.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 5), 18))
        replayViewModel.pointCountLiveData.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 6), 18))
        replayViewModel.playingLiveData.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 7), 18))
        replayViewModel.statusLiveData.observe(viewLifecycleOwner, ObserverAdapter(ReplayStateObserver(this, 8), 18))
    }

    companion object {
        /**
         * Moves the map up by half of the visible sheet height and pads the map accordingly.
         */
        @JvmStatic
        fun updateMapOffset(fragment: RaceReplayFullScreenFragment, sheetTop: Int, slideOffset: Float) {
            // Halves the distance. For example, sheetTop 400 and slideOffset 0.5 give 199.75, so
            // the map view moves up by 199.75 and gets 199 as top and bottom padding.
            val offset = (sheetTop - slideOffset) / 2
            fragment.binding.mapFragment.y = 0 - offset
            val map = (fragment.replayMap as ReplayMap).map
            // Until the map is ready there is no padding to set, but the map view is still moved.
            if (map != null) {
                val padding = offset.toInt()
                map.setVerticalPadding(padding, padding)
            }
        }
    }
}
