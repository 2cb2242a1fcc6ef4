/*
 * Clamps an Int into a range; min above max throws.
 */
package session

object MathUtils {
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
