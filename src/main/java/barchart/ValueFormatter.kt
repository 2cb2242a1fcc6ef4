/*
 * Formats chart values by an integer mode: mode 0 truncates to a speed label, so 42.9 gives "42
 * km/h", and any other mode zero-pads the truncated value to two digits, so 7.6 gives "07".
 */
package barchart

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

class ValueFormatter(private val mode: Int) : CartesianValueFormatter {
    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): String =
        when (mode) {
            0 -> "${value.toInt()} km/h"
            else -> String.format("%02d", value.toInt())
        }
}
