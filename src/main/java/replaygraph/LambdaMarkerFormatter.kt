/*
 * Lets a plain two-argument lambda act as a Vico marker's value formatter.
 */
package replaygraph

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker

/** A marker's label text from [label] (drawing context, targets). */
class LambdaMarkerFormatter(private val label: (Any?, Any?) -> Any?) : DefaultCartesianMarker.ValueFormatter {
    /**
     * The cast throws ClassCastException if the lambda returns something that is not a
     * CharSequence.
     */
    override fun format(context: CartesianDrawingContext, targets: List<CartesianMarker.Target>): CharSequence =
        label(context, targets) as CharSequence
}
