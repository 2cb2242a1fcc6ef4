package images

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** Draws [overlay] over the whole of [base], scaled to its size, on a copy of [base]. */
object BitmapMerger {
    @JvmStatic
    fun merge(base: Bitmap, overlay: Bitmap): Bitmap {
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
