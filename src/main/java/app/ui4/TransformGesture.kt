/*
 * Detects a pinch inside a pointer input block and reports each zoom step together with its
 * centroid. It waits for a first touch and accumulates scale until the pinch moves past touch
 * slop. From then on it reports and consumes movement until every pointer lifts or another handler
 * consumes a change.
 */
package app.ui4

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

object TransformGesture {
    suspend fun AwaitPointerEventScope.detect(onGesture: (Offset, Float) -> Unit) {
        val touchSlop = viewConfiguration.touchSlop
        awaitFirstDown(requireUnconsumed = false)
        var pinchScale = 1f
        var pinchConfirmed = false
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // A change already consumed by another handler ends the gesture after this event, and
            // that event is not reported.
            val cancelled = event.changes.any { it.isConsumed }
            if (!cancelled) {
                val span = event.calculateCentroidSize(true)
                val prevSpan = event.calculateCentroidSize(false)
                // Ratio of the current to the previous average distance from the centroid; e.g.
                // spans of 120 and 100 give a zoom of 1.2. A zero span, as with a single pointer,
                // counts as no zoom.
                val zoom = if (span == 0f || prevSpan == 0f) 1f else span / prevSpan
                if (!pinchConfirmed) {
                    pinchScale *= zoom
                    val centroidSize = event.calculateCentroidSize(false)
                    // Scale drift times span approximates how far the fingers moved; e.g. scale
                    // 1.05 at span 200 gives 10 px, which confirms the pinch only if the slop is
                    // below 10.
                    if (abs(1 - pinchScale) * centroidSize > touchSlop) {
                        pinchConfirmed = true
                    }
                }
                if (pinchConfirmed) {
                    val centroid = event.calculateCentroid(false)
                    if (zoom != 1f) onGesture(centroid, zoom)
                    // Marks moved pointers consumed so that handlers later in the pass see them as
                    // taken.
                    event.changes.forEach { change ->
                        if (change.positionChange() != Offset.Zero) change.consume()
                    }
                }
            }
            // Lifting the last pointer also ends the loop, so a new gesture needs a fresh first
            // down.
            if (cancelled || !event.changes.any { it.pressed }) break
        }
    }
}
