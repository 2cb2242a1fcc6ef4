package observers

import androidx.lifecycle.Observer
import app.routes.RouteRenderer
import mapview.MapController
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * Draws the replayed race (kind 2) on the full-screen replay's [map]: its route and checkpoints, and
 * from then on the participants' markers, which the view model keeps on that map.
 */
class ReplayMapObserver(
    val fragment: RaceReplayFullScreenFragment,
    val kind: Int,
    val map: MapController,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val race = value as Race? ?: return
        val container = fragment.binding.mapFragment
        RouteRenderer.draw(fragment.requireContext(), map, race.tracks.ifEmpty { race.routes }, race.checkpoints, container)
        // Drawing the route cleared the map, so the markers are added anew.
        fragment.replayViewModel.markerState.markers.clear()
        fragment.replayViewModel.markerState.map = map.map
    }
}
