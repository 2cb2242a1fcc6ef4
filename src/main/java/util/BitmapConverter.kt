package util

import android.graphics.Bitmap

/** A mutable ARGB_8888 copy of a bitmap (hardware or other configs can't be drawn on). */
object BitmapConverter {
    @JvmStatic
    fun convert(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
}
