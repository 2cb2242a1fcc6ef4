/*
 * Turns Vico marker visibility callbacks into a single x-value callback.
 */
package replaygraph

import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener

/** Reports the x value the user moves the marker to to [onMarkerUpdate]. */
class MarkerUpdateListener(private val onMarkerUpdate: (Any?) -> Any?) : CartesianMarkerVisibilityListener {
    /**
     * A newly shown marker is reported the same way as a moved one.
     */
    override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) = onUpdated(marker, targets)

    override fun onUpdated(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
        // Only the first target's x is sent, and an empty target list sends nothing.
        targets.firstOrNull()?.let { onMarkerUpdate(it.x) }
    }

    /**
     * Hiding reports nothing, so the receiver keeps the last x.
     */
    override fun onHidden(marker: CartesianMarker) {}
}
