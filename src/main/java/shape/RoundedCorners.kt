package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedCorners {
    /** Every corner rounded by [percent] of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
