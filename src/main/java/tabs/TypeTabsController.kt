package tabs

import androidx.compose.runtime.mutableIntStateOf

/**
 * A row of type tabs: which one is selected, and [onTypeSelected] told the type of a tab chosen
 * (before the selection moves to it).
 */
class TypeTabsController(val onTypeSelected: (Any?) -> Unit) {
    val selectedPosition = mutableIntStateOf(0)

    fun setSelectedPosition(position: Int) {
        selectedPosition.intValue = position
    }
}
