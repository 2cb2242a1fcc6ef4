package app.replay

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import markers.PassingKey
import markers.PassingUpdate

/** The replay map's participant markers, by participant; drawn on [map] once it is ready. */
class ReplayMarkerState {
    var map: GoogleMap? = null
    val markers = LinkedHashMap<PassingKey, Marker>()

    /**
     * Moves each participant's marker to its position, adding the missing ones in the participant's
     * colour ([itemsById], else [styleId]); the own participant is drawn on top. Markers of
     * participants without a position are removed.
     */
    fun update(@Suppress("UNUSED_PARAMETER") context: Context, update: PassingUpdate, participantId: Long?, styleId: Int, itemsById: Map<*, *>) {
        val map = map ?: return
        val shown = update.positions.filterValues { it != null }
        markers.keys.filter { it.id !in shown }.forEach { markers.remove(it)?.remove() }
        for ((id, position) in shown) {
            val marker = markers[PassingKey(id)]
            if (marker != null) {
                marker.position = position!!
                continue
            }
            val hsv = FloatArray(3)
            Color.colorToHSV(itemsById[id] as? Int ?: styleId, hsv)
            map.addMarker(
                MarkerOptions().position(position!!).icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))
                    .zIndex(if (id == participantId) 1f else 0f)
            )?.let { markers[PassingKey(id)] = it }
        }
    }
}
