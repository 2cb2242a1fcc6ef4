package app.map

import com.google.android.gms.maps.model.Marker

/** The live map's participant markers and their highlight overlays, keyed by participant id, and the selected one. */
class MarkerManager {
    val markers = HashMap<Long, Marker>()
    val overlays = HashMap<Long, MarkerOverlay>()
    var selectedId: Long? = null
}

/** A drawing laid over a participant's marker; a(selected) shows it highlighted or plain. */
fun interface MarkerOverlay {
    fun a(selected: Boolean)
}
