package routemap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The live map's moving participants: per participant id a marker, the polyline of its current
 * segment and the job that moves them along [route]; [listener] hears of a marker that reached a
 * timing loop where it waits for the next passing.
 */
class RouteRenderer {
    var googleMap: GoogleMap? = null
    val route = ArrayList<LatLng>()
    val timingLoops = ArrayList<TimingLoop>()
    var listener: ((Any?) -> Any?)? = null
    val animationJobs = HashMap<Long, Job>()
    val markers = HashMap<Long, Marker>()
    val polylines = HashMap<Long, Polyline>()

    /** Stops every run and removes the markers and polylines from the map. */
    fun clear() {
        animationJobs.values.forEach { it.cancel() }
        animationJobs.clear()
        markers.values.forEach { it.remove() }
        markers.clear()
        polylines.values.forEach { it.remove() }
        polylines.clear()
    }

    companion object {
        /** The first timing loop further along the route than the one of [passing]; null after the last. */
        fun nextTimingLoop(timingLoops: List<TimingLoop>, passing: LivePassing): TimingLoop? {
            val index = passing.timingLoop.routeIndex ?: return null
            return timingLoops.filter { (it.routeIndex ?: -1) > index }.minByOrNull { it.routeIndex!! }
        }
    }
}
