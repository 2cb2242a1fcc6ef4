package markers

import com.google.android.gms.maps.model.LatLng

/** Where each participant (by id) is at one moment of the replay; null while off the route. */
data class PassingUpdate(val positions: Map<Long, LatLng?>)
