/*
 * Runs the race replay screen: a map, a participant list, playback controls and a Compose bar
 * area, all wired in onViewCreated to listener objects built with this fragment and to LiveData
 * from ReplayViewModel. Around pause and resume it saves whether playback was running in the view
 * model's SavedStateHandle, pauses, and later restarts only if that flag was true. The map
 * fragment inside the layout is attached to mapCallbacks once the view exists.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import replay.ReplayMap
import app.replay.ReplayControlClickListener
import app.replay.ReplayViewModel
import replayui.ParticipantsSliderListener
import replayui.SliderChangeListener
import replayui.ReplayStoreProvider
import replayui.MapReadyCallback
import replayui.ReplayBindingFactory
import app.click.ComposeContentLambda
import app.click.SpacingItemDecoration
import app.ranking.ReplayUiStateHolder
import app.dispatch3.DispatchingSupplier
import delegates.FragmentLazies
import app.event3.RaceReplayMapper as ReplayMapper
import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import profile.edit.ViewModelOwnerProvider
import settings.RoleSelectionTracker as AnalyticsTracker
import participants.ParticipantAdapter
import initializers.FragmentInitializers
import insets.InsetsCompat
import app.listeners.MultiListener as WindowInsetsHandler
import app.eventfilter.FunctionObserver as ObserverAdapter
import theme.ThemeColors
import K0.b_2 as ComposableContent
import composeui.ComposeViewStrategies
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.ViewModelLazy
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class RaceReplayFragment : Hilt_RaceReplayFragment() {
    val binding by c.X(
        this,
        ReplayBindingFactory.INSTANCE,
        ReplayMapper(9)
    )

    /**
     * Filled in by injection before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Store, factory and extras all come from one owner derived from ReplayStoreProvider, so the
     * three refer to the same source.
     */
    val replayViewModel: ReplayViewModel by run {
        val owner = g_2.q(ReplayStoreProvider<Any>(this, 3))
        ViewModelLazy(
            ReplayViewModel::class,
            ViewModelOwnerProvider(owner, 16),
            DispatchingSupplier(this, 22, owner) as () -> ViewModelProvider.Factory,
            ViewModelOwnerProvider(owner, 17)
        )
    }

    val replayUiStateHolder: ReplayUiStateHolder by ViewModelLazy(
        ReplayUiStateHolder::class,
        ReplayStoreProvider(this, 0),
        ReplayStoreProvider(this, 2),
        ReplayStoreProvider(this, 1)
    )

    private val args by FragmentLazies.create(this)

    /**
     * Built with the fragment at construction; it receives the map fragment only in onViewCreated,
     * through attach.
     */
    private val mapCallbacks = ReplayMap(this, false, ReplayMapper(15))

    /**
     * Read through value in onViewCreated and cast there to ParticipantAdapter.
     */
    val lazyAdapter = g_2.q(FragmentInitializers(29, this))

    /**
     * Writes the flag before calling pausePlayback, so it records whether playback was running
     * before this pause; a null LiveData value counts as not playing.
     */
    override fun onPause() {
        super.onPause()

        // Remember whether playback was running so it can continue on resume
        replayViewModel.apply {
            savedStateHandle.set(
                "playing_state",
                playingLiveData.value == true
            )
            pausePlayback()
        }
    }

    /**
     * A missing key reads as null and does not start playback; for example, pausing while playing
     * stores true, and the next resume calls startPlayback.
     */
    override fun onResume() {
        super.onResume()

        if (replayViewModel.savedStateHandle.get<Boolean>("playing_state") == true)
            replayViewModel.startPlayback()
    }

    /**
     * Sends the view event on each view creation, so recreating the view sends it again.
     */
    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        analytics.sender.track(
            AnalyticsEvent(
                "race_replay_view",
                AnalyticsSpeedParams()
            )
        )

        binding.apply {
            InsetsCompat.setOnApplyWindowInsetsListener(
                root,
                WindowInsetsHandler(
                    1,
                    this@RaceReplayFragment
                )
            )

            // Looks up the fragment already placed in the container and hands it to mapCallbacks
            // with a callback bound to this fragment.
            replayMapContainer.getFragment<SupportMapFragment>()
                .also {
                    mapCallbacks.attach(
                        it,
                        MapReadyCallback(this@RaceReplayFragment, 4)
                    )
                }

            replayMapSettings.apply {
                // The ripple colour comes from the colorSecondary theme attribute, looked up with
                // the settings button itself passed in.
                setRippleColor(ThemeColors.fromAttribute(nu.veldezo.event_core.R.attr.colorSecondary, this))
                setOnClickListener(
                    ReplayControlClickListener(
                        this@RaceReplayFragment,
                        0
                    )
                )

            }

            recyclerView.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        2131166148,
                        6
                    )
                )
                // The cast fails with ClassCastException if the lazy value is anything but a
                // ParticipantAdapter.
                adapter = lazyAdapter.value as ParticipantAdapter
            }

            replayMapParticipantsExpand.setOnClickListener(
                ReplayControlClickListener(
                    this@RaceReplayFragment,
                    1
                )
            )

            // The play, slow-down and speed-up buttons share ReplayControlClickListener and are
            // told apart by the numbers 2, 3 and 4; 0 and 1 go to the settings and expand buttons
            // above.
            replayMapControls.apply {
                val slider: Slider = this.slider as Slider
                slider.addOnSliderTouchListener(ParticipantsSliderListener(this@RaceReplayFragment))
                slider.addOnChangeListener(SliderChangeListener(0, this@RaceReplayFragment))

                (playButton as MaterialButton).setOnClickListener(
                    ReplayControlClickListener(
                        this@RaceReplayFragment,
                        2
                    )
                )

                (slowDownButton as MaterialButton).setOnClickListener(
                    ReplayControlClickListener(
                        this@RaceReplayFragment,
                        3
                    )
                )

                (speedUpButton as MaterialButton).setOnClickListener(
                    ReplayControlClickListener(
                        this@RaceReplayFragment,
                        4
                    )
                )
            }

            // Uses the same composition strategy as the compare screens, with content built from
            // this fragment.
            replayMapBars.apply {
                setViewCompositionStrategy(ComposeViewStrategies.fragmentStrategy)
                setContent(
                    ComposableContent(
                        -2092889413, ComposeContentLambda(11, this@RaceReplayFragment), true
                    )
                )
            }
        }

        // Observed with viewLifecycleOwner, so each observer is removed when the view is destroyed
        // and recreating the view does not stack duplicates; each stream goes to a
        // MapReadyCallback with its own number.
        replayViewModel.apply {
            isReadyLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 6), 17)
            )
            timeLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 7), 17)
            )
            maxTimeLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 8), 17)
            )
            startTimeSecondsLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 0), 17)
            )
            playingLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 1), 17)
            )
            participantsLiveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(MapReadyCallback(this@RaceReplayFragment, 2), 17)
            )
        }
    }
}
