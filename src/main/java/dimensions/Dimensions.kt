package dimensions

import coil.size.Dimension
import coil.size.Scale

object Dimensions {
    /** [dimension] in pixels; an undefined one is as small (FILL) or as large (FIT) as it can be. */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
