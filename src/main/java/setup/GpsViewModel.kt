package setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Where the GPS step stands: location services off, the permission missing, or all granted. */
enum class GpsState { LOCATION_OFF, PERMISSION_MISSING, GRANTED }

/** The GPS step's state, from location services and the fine-location permission as last read. */
class GpsViewModel : ViewModel() {

    val locationServicesEnabled = MutableLiveData<Boolean>()
    val locationPermissionGranted = MutableLiveData<Boolean>()

    val gpsEnabledState: LiveData<GpsState> = MediatorLiveData<GpsState>().apply {
        val update = { _: Boolean ->
            val enabled = locationServicesEnabled.value
            val granted = locationPermissionGranted.value
            if (enabled != null && granted != null) {
                val state = when {
                    !enabled -> GpsState.LOCATION_OFF
                    !granted -> GpsState.PERMISSION_MISSING
                    else -> GpsState.GRANTED
                }
                if (value != state) value = state
            }
        }
        addSource(locationServicesEnabled, update)
        addSource(locationPermissionGranted, update)
    }
}
