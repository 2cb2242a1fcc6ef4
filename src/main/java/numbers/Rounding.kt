/*
 * Java-callable rounding to nearest: 2.5 gives 3, -2.5 gives -2, and NaN throws.
 */
package numbers

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
