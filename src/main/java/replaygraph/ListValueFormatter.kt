package replaygraph

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

/** Labels x value i with the i-th entry of [labels] (nothing where the list has none). */
class ListValueFormatter(private val labels: List<*>?) : CartesianValueFormatter {
    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): CharSequence =
        labels?.getOrNull(value.toInt())?.toString() ?: ""
}
