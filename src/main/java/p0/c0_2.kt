package p0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

/** PaddingValuesModifier's node: [n] its padding. */
class c0_2(@JvmField val n: Padding) {

    /** Padding values: [a] the left padding in dp for a direction, [b] the top. */
    class Padding(private val values: PaddingValues) {
        fun a(direction: LayoutDirection): Float = values.calculateLeftPadding(direction).value
        val b: Float get() = values.calculateTopPadding().value
    }
}
