/*
 * Receives one value, and only an instance made with kind 3 acts on it, treating the value as a
 * list of encoded polylines. It clears the sheet's map, draws each decoded route in the primary
 * colour and fits the camera to all the points.
 */
package eventdetail

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.util.AppColors

/** Shows an event's data on the detail sheet; kind 3 draws the race routes (encoded polylines) on its map. */
class ViewCallback(private val fragment: EventDetailBottomSheetFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind != 3) return
        // Nothing happens while the fragment holds no map.
        val map = fragment.mapHolder ?: return
        // Non-strings and routes that decode to no points are dropped, and a null value counts as
        // an empty list.
        val lines = (p1 as List<*>?).orEmpty().filterIsInstance<String>().map { PolyUtil.decode(it) }.filter { it.isNotEmpty() }
        map.clear()
        // Returning here leaves the map cleared and the camera unmoved; LatLngBounds.build would
        // fail with no points included.
        if (lines.isEmpty()) return
        val bounds = LatLngBounds.builder()
        for (points in lines) {
            map.addPolyline(PolylineOptions().addAll(points).color(AppColors.primaryColor().defaultColor).width(8f))
            points.forEach(bounds::include)
        }
        // 48 is the padding in pixels kept around the bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 48))
    }
}
