/*
 * Reacts to replay selection changes on the map, with the constructor overload fixing which
 * reaction runs. Kind 0 takes a passing id, centers the camera on that passing's marker when one
 * exists, and posts a focus action to the pager. Kind 1 takes a boolean and attaches or removes
 * the map listener.
 */
package replay.fullscreen.internal

import actions.PassingFocusAction
import app.listeners.MultiListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import functions.OneArgFunction
import kotlin.collections.LinkedHashMap
import mapcamera.CameraUpdates
import mapview.MapController
import markers.PassingKey
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class ReplayMarkerObserver private constructor(
    val kind: Int,
    val map: MapController,
    val fragment: RaceReplayFullScreenFragment,
    ) : OneArgFunction {

    /**
     * Map first selects kind 1 (label toggle); the fragment-first overload below selects kind 0
     * (passing focus).
     */
    constructor(map: MapController, fragment: RaceReplayFullScreenFragment) : this(1, map, fragment)

    constructor(fragment: RaceReplayFullScreenFragment, map: MapController) : this(0, map, fragment)

    override fun invoke(o: Any?): Any {
        val unit = Unit
        val c = fragment
        val b = map
    when (kind) {
        0 -> {
            val l = o as Long
            val n = c.replayViewModel
            val longValue = l
            // Markers are keyed by PassingKey; an id with no marker skips the camera move but
            // still focuses the pager.
            val marker = (n.markerState.markers as LinkedHashMap<*, *>).get(PassingKey(longValue)) as Marker?
            var lng: LatLng? = null
            if (marker != null) {
                lng = marker.position
            }
            if (lng != null) {
                b.moveCamera(CameraUpdates.centerOn(lng))
            }
            // Posting defers the focus until the pager's next message-loop pass instead of running
            // it inside this callback.
            c.binding.pager.post(PassingFocusAction(c, 1, l))
            return unit
        }
        else -> {
            // A null value matches neither branch and throws NoWhenBranchMatchedException.
            val b1 = o as Boolean?
            if (b1 == true) {
                b.setListener(MultiListener(6, c))
                return unit
            } else if (b1 == false) {
                b.setListener(null)
                return unit
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
}
