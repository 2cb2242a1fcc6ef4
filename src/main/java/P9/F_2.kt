package P9

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/**
 * The chart's persistent markers (R8-merged lambda, [kind] 6): [marker] is shown at each x of
 * [targets]. Invoked with the chart's PersistentMarkerScope and its ExtraStore.
 */
class F_2(private val targets: List<*>, private val kind: Int, private val marker: CartesianMarker) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, extras: Any?): Any? {
        with(scope as CartesianChart.PersistentMarkerScope) {
            targets.forEach { marker.at(it as Number) }
        }
        return Unit
    }
}
