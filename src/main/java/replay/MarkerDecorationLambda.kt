package replay

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/** The replay graph's persistent marker ([kind] 5): [marker] stays shown at [markerValue], when there is one. */
class MarkerDecorationLambda(private val markerValue: Double?, private val kind: Int, private val marker: CartesianMarker) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, extras: Any?): Any? {
        if (markerValue != null) with(scope as CartesianChart.PersistentMarkerScope) { marker at markerValue }
        return Unit
    }
}
