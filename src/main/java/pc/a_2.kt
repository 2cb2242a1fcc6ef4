package pc

import kotlin.math.roundToInt

/** MathKt under its R8 name: [K] rounds to the nearest Int. */
object a_2 {
    @JvmStatic
    fun K(value: Float): Int = value.roundToInt()
}
