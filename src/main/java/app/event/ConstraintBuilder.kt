package app.event

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBuilder(
    val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            // Kind 0 applies bias 0.2f and fills the width between its constraints; every other
            // kind takes the 0.15f branch.
            0 -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.top.linkTo(parent.top)
                scope.horizontalBias = 0.2f
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                val parent = scope.parent
                // Both margins are set before the scope is centred on parent.
                scope.start.linkTo(parent.start, 0.dp)
                scope.end.linkTo(parent.end, 0.dp)
                scope.centerHorizontallyTo(parent)
                scope.bottom.linkTo(parent.bottom)
                scope.horizontalBias = 0.15f
            }
        }
    }

    companion object {
        val TOP_BIAS: ConstraintBuilder = ConstraintBuilder(0)
        val CENTER_BIAS: ConstraintBuilder = ConstraintBuilder(1)
    }
}
