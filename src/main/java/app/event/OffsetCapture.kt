/*
 * Turns a layout callback into four edge values by finding the node's offset inside its parent and
 * adding the measured size to get the far edges. All four states are written in the same call, so
 * together they describe a single layout pass.
 */
package app.event

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Stores the edges of the measured node in its parent's coordinate space.
class OffsetCapture(
    private val bottom: MutableFloatState,
    private val top: MutableFloatState,
    private val left: MutableFloatState,
    private val right: MutableFloatState
) : (LayoutCoordinates) -> Unit {

    override operator fun invoke(coordinates: LayoutCoordinates) {
        val parent = coordinates.parentLayoutCoordinates
        // Without a parent the node is treated as sitting at the origin, so bottom and right
        // reduce to the node's own height and width.
        val position = if (parent != null) parent.localPositionOf(coordinates, Offset.Zero) else Offset.Zero
        // A node at y = 40 with height 100 gets bottom = 140.
        bottom.floatValue = position.y + coordinates.size.height

        val parent2 = coordinates.parentLayoutCoordinates
        val y = (if (parent2 != null) parent2.localPositionOf(coordinates, Offset.Zero) else Offset.Zero).y
        top.floatValue = y

        val parent3 = coordinates.parentLayoutCoordinates
        val x = (if (parent3 != null) parent3.localPositionOf(coordinates, Offset.Zero) else Offset.Zero).x
        left.floatValue = x

        val parent4 = coordinates.parentLayoutCoordinates
        val position4 = if (parent4 != null) parent4.localPositionOf(coordinates, Offset.Zero) else Offset.Zero
        // Likewise x = 32 with width 200 gives right = 232; all values are in pixels.
        right.floatValue = position4.x + coordinates.size.width
    }
}
