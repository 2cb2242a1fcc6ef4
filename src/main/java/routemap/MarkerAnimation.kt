package routemap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * One participant's marker run: from [fraction] of the segment [firstMarker]-[secondMarker] (route
 * points [index] and [nextIndex]) on along the route, [segmentMillis] per segment, from [startTime];
 * a [stopped] marker waits at [nextTimingLoop].
 */
data class MarkerAnimation(
    val marker: Marker?,
    val polyline: Polyline?,
    val passing: LivePassing,
    val index: Int,
    val nextIndex: Int,
    val fraction: Float,
    val nextTimingLoop: TimingLoop?,
    val firstMarker: LatLng,
    val secondMarker: LatLng,
    val startTime: Long,
    val segmentMillis: Double,
    val stopped: Boolean,
)
