@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V0

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

/** ColorKt and graphics helpers under their R8 names; colours are packed Color values. */
object S_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun J(color: Long): Int = Color(color.toULong()).toArgb()

    /** The PorterDuff mode of a blend mode number. */
    @JvmStatic
    fun L(blendMode: Int): PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()

    /** toAndroidRect: the Android rect of a Compose rect, its edges truncated to whole pixels. */
    @JvmStatic
    fun H(rect: androidx.compose.ui.geometry.Rect): android.graphics.Rect = rect.toAndroidRect()
}
