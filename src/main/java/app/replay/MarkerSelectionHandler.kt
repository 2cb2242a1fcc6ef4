package app.replay

import com.google.android.gms.maps.model.Marker

/** Told which marker of a map was selected; null when the selection is cleared. */
fun interface MarkerSelectionHandler {
    fun onMarkerSelected(marker: Marker?)
}
