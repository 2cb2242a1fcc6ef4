// Stands in for Haze's HazeNodeElement (Modifier.haze, not served): marks the content behind hazed children; the blur itself is not rebuilt.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import haze.HazeState
import haze.HazeStyle

class HazeNodeElement(state: HazeState, style: HazeStyle) : Modifier.Element {
    init {
        state.style = style
    }
}
