package bitmap

import android.graphics.Paint

/** The paint decoded bitmaps are redrawn with when rotated or flipped. */
object BitmapPaints {
    @JvmField val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
