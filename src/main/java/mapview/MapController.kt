package mapview

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

/** A ready Google map of a screen. */
class MapController(val context: Context, val map: GoogleMap) {
    /** Applies a map style (its JSON); a style the map rejects is logged. */
    fun submitStyle(style: String) {
        val applied = runCatching { map.setMapStyle(MapStyleOptions(style)) }.getOrDefault(false)
        if (!applied) Log.w("MapController", "map style not applied")
    }
}
