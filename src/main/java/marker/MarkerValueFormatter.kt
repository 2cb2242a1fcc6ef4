package marker

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import java.text.DecimalFormat

/** The text a cartesian marker's label shows for its targets. */
typealias MarkerValueFormatter = DefaultCartesianMarker.ValueFormatter

/** Shows the marked y values with [format] (Vico's default marker text, colour-coded). */
class DecimalMarkerValueFormatter(format: DecimalFormat) : MarkerValueFormatter {
    private val formatter = DefaultCartesianMarker.ValueFormatter.default(format)

    override fun format(context: CartesianDrawingContext, targets: List<CartesianMarker.Target>): CharSequence =
        formatter.format(context, targets)
}
