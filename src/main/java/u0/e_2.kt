package u0

import androidx.compose.foundation.shape.RoundedCornerShape

/** RoundedCornerShapeKt: [a] is a shape with every corner rounded by the same percent. */
object e_2 {
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
