package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose colour helpers; colours are packed Color values. */
object ColorUtil {
    @JvmField val rectangle: Shape = RectangleShape

    /** The packed colour of a 0xAARRGGBB value. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromArgb(argb: Long): Long = color(argb)

    @JvmStatic
    fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()
}
