package graphics

import androidx.compose.ui.graphics.Color

/** A boxed packed Color value; the companion holds the colour helpers and the app's base colours. */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value
    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField val DEFAULT: Long = Color.Black.value.toLong()
        @JvmField val OVERLAY_BASE: Long = Color.Black.value.toLong()
        @JvmField val TINT_BASE: Long = Color.Black.value.toLong()
        @JvmField val primaryContent: Long = Color.Black.value.toLong()
        @JvmField val secondaryContent: Long = Color.Gray.value.toLong()

        @JvmStatic
        fun alpha(color: Long): Float = Color(color.toULong()).alpha

        /**
         * Color.copy with one component given: [mask] has a bit set for each of alpha (1), red (2),
         * green (4) and blue (8) left as it is; [component] goes to the first one not set.
         */
        @JvmStatic
        fun copy(color: Long, component: Float, mask: Int): Long {
            val c = Color(color.toULong())
            return when {
                mask and 1 == 0 -> c.copy(alpha = component)
                mask and 2 == 0 -> c.copy(red = component)
                mask and 4 == 0 -> c.copy(green = component)
                else -> c.copy(blue = component)
            }.value.toLong()
        }

        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float, mask: Int): Long = copy(color, alpha, mask)
    }
}
