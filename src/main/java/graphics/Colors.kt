package graphics

import androidx.core.graphics.ColorUtils

object Colors {
    /** [color] with its alpha set to [alpha] (0 to 255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
