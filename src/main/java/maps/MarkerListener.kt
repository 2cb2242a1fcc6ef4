package maps

import com.google.android.gms.maps.model.Marker

/** Told when a map's selected marker changes; null when none is selected. */
interface MarkerListener {
    fun onMarkerChanged(value: Marker?)
}
