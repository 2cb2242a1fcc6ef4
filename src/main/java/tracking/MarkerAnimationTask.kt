/*
 * Moves a marker as a coroutine body, starting from the state saved in the MarkerAnimation:
 * segment index, segment end points, fraction and start time. Each frame it works out how far
 * along the current segment the marker should be and interpolates its position. When a segment is
 * done it steps to the next pair of route points, resets the fraction and clock, and points the
 * polyline at the new segment. The run ends at the route index of the next waiting timing loop,
 * clamped to the route's last point.
 */
package tracking

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import routemap.MarkerAnimation
import timeutil.currentTime
import timeutil.toEpochMillis

/**
 * Moves one participant's marker and segment polyline along the route at the passing's speed, one
 * segment after another, up to the next timing loop that waits for a passing (or the route's end);
 * there it tells the renderer's listener and stops.
 */
class MarkerAnimationTask(
    private val viewModel: TrackingMapViewModel,
    private val animation: MarkerAnimation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val renderer = viewModel.routeRenderer
        val route = renderer.route
        val marker = animation.marker ?: return
        // Only a loop that waits for a passing bounds the run; any other next loop is ignored, and
        // the marker runs to the route's end.
        val waitLoop = animation.nextTimingLoop?.takeIf { it.waitForPassing }
        // Clamped so an out-of-range loop index cannot pass the route: a loop at index 12 on a
        // route with lastIndex 9 gives 9.
        val lastIndex = min(waitLoop?.routeIndex ?: route.lastIndex, route.lastIndex)
        // A stopped animation does not move the marker; it only tells the listener about the
        // passing.
        if (animation.stopped) {
            renderer.listener?.invoke(animation.passing)
            return
        }
        var index = animation.index
        var from = animation.firstMarker
        var to = animation.secondMarker
        var fraction = animation.fraction.toDouble()
        var segmentMillis = animation.segmentMillis
        var segmentStart = animation.startTime
        while (index < lastIndex) {
            val elapsed = currentTime().toEpochMillis() - segmentStart
            // Fraction plus elapsed share of the segment: fraction 0.25, 500 ms elapsed of a 2000
            // ms segment gives 0.75. A zero or negative duration counts as done at once.
            val position = if (segmentMillis > 0) fraction + elapsed / segmentMillis else 1.0
            if (position >= 1.0) {
                index++
                if (index >= lastIndex) break
                from = route[index]
                to = route[index + 1]
                fraction = 0.0
                segmentStart = currentTime().toEpochMillis()
                // Segment distance divided by the passing's speed, times 1000: 50 over speed 5
                // gives 10000 ms.
                segmentMillis = SphericalUtil.computeDistanceBetween(from, to) / animation.passing.speed * 1000.0
                animation.polyline?.points = listOf(from, to)
                continue
            }
            marker.position = SphericalUtil.interpolate(from, to, position)
            delay(FRAME_MILLIS)
        }
        // Snaps the marker to the end point so it lands exactly there whatever the last frame
        // showed; the listener hears only when a waiting loop stopped it.
        marker.position = route[lastIndex]
        if (waitLoop != null) renderer.listener?.invoke(animation.passing)
    }

    private companion object {
        const val FRAME_MILLIS = 100L
    }
}
