// Stand-in for com.github.skydoves:landscapist-transformation BlurTransformationPlugin (blurs the loaded image).
package com.skydoves.landscapist.transformation.blur

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Unlike landscapist's plugin, which implements ImagePlugin.PainterPlugin, this stub extends
 * nothing, so a component's plugin list can only pick it out by its own type.
 */
data class BlurTransformationPlugin(val radius: Int = 10) {
    /** The painter to draw instead of [painter]: [imageBitmap] blurred by [radius] pixels. */
    fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter =
        if (radius <= 0) painter else BitmapPainter(blur(imageBitmap.asAndroidBitmap(), radius).asImageBitmap())

    companion object {
        /** Three horizontal and vertical box-blur passes, close to a Gaussian blur. */
        @JvmStatic
        fun blur(source: Bitmap, radius: Int): Bitmap {
            val w = source.width
            val h = source.height
            var pixels = IntArray(w * h)
            source.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, w, 0, 0, w, h)
            repeat(3) {
                pixels = boxPass(pixels, w, h, radius, horizontal = true)
                pixels = boxPass(pixels, w, h, radius, horizontal = false)
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }

        private fun boxPass(src: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean): IntArray {
            val out = IntArray(src.size)
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            for (line in 0 until lines) {
                fun at(i: Int) = src[if (horizontal) line * w + i.coerceIn(0, len - 1) else i.coerceIn(0, len - 1) * w + line]
                val sum = IntArray(4)
                for (i in -r..r) add(sum, at(i), 1)
                for (i in 0 until len) {
                    val n = 2 * r + 1
                    out[if (horizontal) line * w + i else i * w + line] =
                        (sum[0] / n shl 24) or (sum[1] / n shl 16) or (sum[2] / n shl 8) or (sum[3] / n)
                    add(sum, at(i + r + 1), 1)
                    add(sum, at(i - r), -1)
                }
            }
            return out
        }

        private fun add(sum: IntArray, c: Int, sign: Int) {
            sum[0] += sign * (c ushr 24)
            sum[1] += sign * (c shr 16 and 0xff)
            sum[2] += sign * (c shr 8 and 0xff)
            sum[3] += sign * (c and 0xff)
        }
    }
}
