package app.ui3

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Compose helpers of ViewUtils: packed sizes and drawable painters. */
object ComposeUtils {
    /** A Size packed as Compose packs it: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun sizeOf(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun loadPainter(composer: Composer, id: Int): Painter = composer.call { painterResource(id) }
}
