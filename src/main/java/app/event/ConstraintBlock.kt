/*
 * Picks one of several fixed constraint sets for a ConstraintLayout child. Each set centres the
 * child in the parent and places its top a set distance below the top of `reference`, so children
 * chained this way are spaced by top-to-top offsets, not stacked under each other's bottoms.
 */
package app.event

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(
    private val reference: ConstrainedLayoutReference,
    private val mode: Int
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(reference.top, 8.dp)
                scope.horizontalBias = 0.05f
            }
            1 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(reference.top, 10.dp)
                scope.horizontalBias = 0.1f
            }
            2 -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                // These links replace the start and end set by the centring call, and with width
                // filled to constraints the child spans the parent less 32dp on each side.
                scope.start.linkTo(parent.start, 32.dp)
                scope.end.linkTo(parent.end, 32.dp)
                scope.top.linkTo(reference.top, 10.dp)
                scope.horizontalBias = 0.2f
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                // Mode 3 lands here and gets the same constraints as mode 1.
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(reference.top, 10.dp)
                scope.horizontalBias = 0.1f
            }
        }
    }
}
