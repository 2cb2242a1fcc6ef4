package graphics

import androidx.compose.ui.graphics.Color

/** A boxed packed Color value; the companion holds the colour helpers and the app's base colours. */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value
    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** Text on the app's dark navy surfaces. */
        @JvmField val DEFAULT: Long = Color.White.value.toLong()
        @JvmField val OVERLAY_BASE: Long = Color.White.value.toLong()
        @JvmField val TINT_BASE: Long = Color.White.value.toLong()
        @JvmField val primaryContent: Long = Color.White.value.toLong()
        /** The muted grey (0xFFB3BAC5) of secondary text and chart labels. */
        @JvmField val secondaryContent: Long = Color(0xFFB3BAC5).value.toLong()

        @JvmStatic
        fun alpha(color: Long): Float = Color(color.toULong()).alpha

        /** Color.copy(alpha = [alpha]); the other components stay ([mask] marks them as defaults). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(color: Long, alpha: Float, mask: Int): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float, mask: Int): Long = copy(color, alpha, mask)
    }
}
