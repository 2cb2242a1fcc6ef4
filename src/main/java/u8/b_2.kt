package u8

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutCoordinates

/** Static holder: [f] whether a drop target's bounds in the root hold the packed [position]. */
object b_2 {
    @JvmStatic
    fun f(node: R0.e_2, position: Offset): Boolean {
        if (!node.isAttached) return false
        val coordinates = node.requireLayoutCoordinates()
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        val size = coordinates.size
        return position.x in topLeft.x..topLeft.x + size.width && position.y in topLeft.y..topLeft.y + size.height
    }
}
