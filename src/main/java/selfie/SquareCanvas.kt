package selfie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

/**
 * The bitmap scaled to cover a 1024 px square and centred on it; what overflows the square on the
 * longer side is cut off.
 */
internal fun Bitmap.centerOnSquareCanvas(size: Int = 1024): Bitmap {
  val scale = maxOf(size / width.toFloat(), size / height.toFloat())
  val left = (size - width * scale) / 2f
  val top = (size - height * scale) / 2f
  val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
  Canvas(output).drawBitmap(copy(Bitmap.Config.ARGB_8888, false), null, RectF(left, top, size - left, size - top), null)
  return output
}
