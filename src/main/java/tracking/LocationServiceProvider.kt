package tracking

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

/** Creates the map's location service check ([kind] 0: the live map). */
class LocationServiceProvider(private val fragment: Fragment, val kind: Int) : () -> LocationServiceProvider.LocationService {
    override fun invoke() = LocationService()

    /** Whether the device's location services are switched on. */
    class LocationService {
        fun isLocationEnabled(context: Context): Boolean =
            context.getSystemService(LocationManager::class.java)?.let(LocationManagerCompat::isLocationEnabled) == true
    }
}
