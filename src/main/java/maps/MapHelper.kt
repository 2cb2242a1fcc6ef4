package maps

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import mapview.MapController

/** The Google map of [fragment]'s screen, handed on once ready. */
class MapHelper(private val fragment: Fragment) {
    var controller: MapController? = null
        private set

    fun initializeMap(mapFragment: SupportMapFragment, onReady: MapController.() -> Unit) {
        mapFragment.getMapAsync { map ->
            if (!fragment.isAdded) return@getMapAsync
            MapController(fragment.requireContext(), map).also { controller = it }.onReady()
        }
    }
}
