package tracking

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** What the live map draws its moving participants from: their last passings, the route and its timing loops. */
data class TrackingData(
    val passings: List<LivePassing>,
    val route: List<LatLng>,
    val timingLoops: List<TimingLoop>,
)
