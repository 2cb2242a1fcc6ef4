package tracking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The live map's location updates ([kind] 0): the newest position goes to the own-position view model. */
class TrackingLocationCallback(val kind: Int, private val fragment: TrackingMapFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        fragment.locationViewModel.lastLocation = location
        fragment.locationViewModel.lastLocationUpdates.value = location
    }
}
