/*
 * A static shortcut that returns color with its alpha replaced, through Colors.withAlpha.
 */
package graphics

object ColorHelper {
    @JvmStatic
    fun setAlpha(color: Int, alpha: Int): Int = Colors.withAlpha(color, alpha)
}
