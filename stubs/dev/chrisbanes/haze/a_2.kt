// Stands in for Haze's HazeChildKt (R8 name a_2, not served): a hazed child draws its backdrop as the background's tint, not blurred.
package dev.chrisbanes.haze

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import haze.HazeState

object a_2 {
    /** Modifier.hazeChild(state, shape); [mask] marks the style left at its default. */
    @JvmStatic
    fun a(modifier: Modifier, state: HazeState, shape: Shape, mask: Int): Modifier {
        val tint = state.style?.tint ?: return modifier
        return modifier.background(Color(tint.toULong()), shape)
    }
}
