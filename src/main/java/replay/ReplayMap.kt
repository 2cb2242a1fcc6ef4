package replay

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import mapview.MapController

/**
 * The replay's map: set up once the map fragment's Google map is ready, with its gestures on or off
 * ([gestures]) and [onMapClick] told of taps on the map.
 */
class ReplayMap(
    private val fragment: Fragment,
    private val gestures: Boolean,
    private val onMapClick: (Any?) -> Any?,
) {
    var map: MapController? = null
        private set

    /** Hands the ready map to [onReady]; nothing happens if the fragment has gone by then. */
    fun attach(mapFragment: SupportMapFragment, onReady: (MapController) -> Any?) {
        mapFragment.getMapAsync { googleMap ->
            if (!fragment.isAdded) return@getMapAsync
            googleMap.uiSettings.setAllGesturesEnabled(gestures)
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.setOnMapClickListener { onMapClick(it) }
            val controller = MapController(fragment.requireContext(), googleMap)
            map = controller
            onReady(controller)
        }
    }

}
