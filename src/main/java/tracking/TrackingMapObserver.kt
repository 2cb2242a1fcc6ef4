package tracking

import androidx.lifecycle.Observer
import app.routes.RouteRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The live map's camera requests ([kind] 2): a true value brings the selected race's routes into view. */
class TrackingMapObserver(private val fragment: TrackingMapFragment, val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) fragment.zoomToRoute()
    }
}

/** Moves the camera so that the selected race's routes fill the map; nothing without a map or routes. */
internal fun TrackingMapFragment.zoomToRoute() {
    val map = googleMap ?: return
    val points = trackingViewModel.routes.value.orEmpty().flatMap(RouteRenderer::decode)
    if (points.isEmpty()) return
    val bounds = LatLngBounds.builder().apply { points.forEach(::include) }.build()
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (48 * resources.displayMetrics.density).toInt()))
}
