/*
 * Draws encoded route tracks and checkpoint markers on a map and fits the camera to them. draw
 * clears the map, then adds one polyline per decoded track and one marker per checkpoint. Each
 * point also grows a single bounds builder, and the camera is finally moved over those bounds.
 */
package app.routes

import android.content.Context
import android.view.View
import mapview.MapController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.util.AppColors

/** Draws a race's route (its tracks as encoded polylines) and checkpoints on a map. */
object RouteRenderer {
    fun draw(
        context: Context,
        controller: MapController,
        tracks: List<String>,
        checkpoints: List<Poi>,
        container: View,
        padding: Int? = null,
        @Suppress("UNUSED_PARAMETER") mask: Int = 0,
    ) {
        val map = controller.map
        map.clear()
        val bounds = LatLngBounds.builder()
        // Stays false when nothing was added, since building empty bounds throws.
        var any = false
        for (track in tracks) {
            val points = decode(track)
            if (points.isEmpty()) continue
            // The line is 4 dp wide in pixels, for example 8 px at density 2.
            map.addPolyline(PolylineOptions().addAll(points).color(AppColors.primary()).width(4 * context.resources.displayMetrics.density))
            points.forEach { bounds.include(it); any = true }
        }
        for (poi in checkpoints) {
            val position = LatLng(poi.latitude, poi.longitude)
            map.addMarker(MarkerOptions().position(position).title(poi.name))
            bounds.include(position)
            any = true
        }
        // The bounds update needs the container's size, so a view not yet laid out (size 0) skips
        // the move. The default padding is 32 dp, for example 64 px at density 2.
        if (any && container.width > 0 && container.height > 0) {
            val edge = padding ?: (32 * context.resources.displayMetrics.density).toInt()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), container.width, container.height, edge))
        }
    }

    /** Decodes a polyline in Google's encoded polyline format. */
    fun decode(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        fun next(): Int {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character minus 63 carries five value bits, and 0x20 set means another
                // chunk follows.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20 && index < encoded.length)
            // A low bit of 1 marks a negative value: result 3 gives -2, while result 4 gives 2.
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        while (index < encoded.length) {
            // The format stores deltas, so each value is added to the previous point's.
            lat += next()
            // A latitude with no longitude after it ends decoding without adding a point.
            if (index >= encoded.length) break
            lng += next()
            // Coordinates are stored multiplied by 1e5, so 5212345 becomes 52.12345.
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
