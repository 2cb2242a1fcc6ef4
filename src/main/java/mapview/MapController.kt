package mapview

import android.content.Context
import android.util.Log
import maps.CameraMoveListener
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

/** A ready Google map of a screen. */
class MapController(val context: Context, val map: GoogleMap) {
    /** Applies a map style (its JSON); a style the map rejects is logged. */
    fun submitStyle(style: String) {
        val applied = runCatching { map.setMapStyle(MapStyleOptions(style)) }.getOrDefault(false)
        if (!applied) Log.w("MapController", "map style not applied")
    }

    /** Pads the map's top and bottom (e.g. under a bottom sheet), so its centre moves with them. */
    fun setVerticalPadding(top: Int, bottom: Int) = map.setPadding(0, top, 0, bottom)

    fun moveCamera(update: CameraUpdate) = map.animateCamera(update)

    /** Hands the start of each camera move (its reason) to [listener]; null stops that. */
    fun setListener(listener: CameraMoveListener?) =
        map.setOnCameraMoveStartedListener(listener?.let { GoogleMap.OnCameraMoveStartedListener(it::onStateChanged) })
}
