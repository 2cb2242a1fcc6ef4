/*
 * Dispatches each delivered value by kind to the replay controls, the map or the participant list.
 * Kind 4 registers two observers tied to the fragment's view lifecycle, so they stop when the view
 * is destroyed. Kinds 8 and 7 share the slider: 8 sets its range and 7 moves its thumb within it.
 * Kinds 8 and 0 both write startTimeText, so whichever arrives last decides what it shows.
 */
package replayui

import android.view.View
import androidx.lifecycle.Observer
import app.routes.RouteRenderer
import app.ui2.DurationFormatter
import com.google.android.material.button.MaterialButton
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import mapview.MapController
import markers.PassingUpdate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import participants.ParticipantAdapter

/**
 * The race replay screen's handlers of what its map and ViewModel deliver, by [kind]: 4 the ready
 * map (the race's route, then the participants' markers), 6 whether the replay is ready, 7 the
 * replay time, 8 its length, 0 the race's start (epoch seconds), 1 playing or not, 2 the participants.
 */
class MapReadyCallback(val fragment: RaceReplayFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Every branch but 4 and the participant list writes to these controls.
        val controls = fragment.binding.replayMapControls
        when (kind) {
            4 -> {
                val map = value as MapController
                val viewModel = fragment.replayViewModel
                viewModel.raceLiveData.observe(fragment.viewLifecycleOwner, Observer { race: Race? ->
                    race ?: return@Observer
                    // The route comes from the race's tracks, or from its routes when it has no
                    // tracks.
                    RouteRenderer.draw(fragment.requireContext(), map, race.tracks.ifEmpty { race.routes }, race.checkpoints, fragment.binding.replayMapContainer)
                    // Old markers are dropped for each emitted race, and the marker state is
                    // pointed at this map before any replay update draws on it.
                    viewModel.markerState.markers.clear()
                    viewModel.markerState.map = map.map
                })
                // Each passing update redraws the markers with the current config's style and
                // items.
                viewModel.replayStateLiveData.observe(fragment.viewLifecycleOwner, Observer { update: PassingUpdate ->
                    val config = fragment.replayUiStateHolder.replayConfig
                    viewModel.updateReplayMarkers(fragment.requireContext(), update, viewModel.participantId, config.styleId, config.itemsById)
                })
            }
            6 -> {
                val ready = value as Boolean
                // Playback controls can only be used while the replay is ready.
                listOf(controls.slider, controls.playButton, controls.slowDownButton, controls.speedUpButton).forEach { it.isEnabled = ready }
            }
            7 -> {
                val time = value as Duration
                // The slider rejects values beyond valueTo, so time is clamped; e.g. 95 s with
                // valueTo 90 puts the thumb at 90.
                controls.slider.value = minOf(controls.slider.valueTo, time.seconds.toFloat())
                controls.currentTimeText.text = DurationFormatter.format(time, false, false, null, 30)
            }
            8 -> {
                val length = value as Duration
                // The range is at least 1, so a zero-length replay still gives the slider a valid
                // range.
                controls.slider.valueTo = maxOf(1f, length.seconds.toFloat())
                controls.startTimeText.text = DurationFormatter.format(Duration.ZERO, false, false, null, 30)
                controls.endTimeText.text = DurationFormatter.format(length, false, false, null, 30)
            }
            0 -> {
                // A null start leaves the text as it is.
                val start = value as Long? ?: return Unit
                // Shown as HH:mm in the device's time zone.
                controls.startTimeText.text = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()))
            }
            1 -> {
                val playing = value as Boolean
                val button = controls.playButton as MaterialButton
                // Icon and label switch with the playing state.
                button.setIconResource(if (playing) 2131231554 else 2131231559)
                button.setText(if (playing) 2132017577 else 2132017578)
                // Playing restarts playback from the view model, and stopping cancels the replay
                // job.
                if (playing) fragment.replayViewModel.restartPlayback() else fragment.replayViewModel.cancelReplayJob()
            }
            else -> {
                // Elements that are not Participant are dropped before the list is submitted.
                val items = (value as List<*>).filterIsInstance<Participant>()
                (fragment.lazyAdapter.value as ParticipantAdapter).submitList(items)
                // The list is hidden when no participants remain.
                fragment.binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Every kind returns Unit, including kinds that return early.
        return Unit
    }
}
