@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G1

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/*
 * The parts of constraintlayout-compose's inline ConstraintLayout under their R8 names: x_2 the
 * measurer, q_2 the scope, t_2 the constraint set built from the scope, n_2 the measure policy.
 */

/** The layout's measurer; it measures in the density of the last measure pass. */
class x_2 {
    private var density: Density = Density(1f)
    internal val measurer = Measurer(object : Density {
        override val density get() = this@x_2.density.density
        override val fontScale get() = this@x_2.density.fontScale
    })

    internal fun measureIn(scope: Density) {
        density = Density(scope.density, scope.fontScale)
    }
}

/** The layout's scope: the references and constraints its content creates. */
class q_2 {
    val scope = ConstraintLayoutScope()

    /** Changes when the content adds or drops helpers (chains, guidelines, barriers). */
    val helpersHashCode: Int get() = scope.helpersHashCode
}

/** The constraint set of the scope's constraints; [d] marks it dirty so the next pass applies it again. */
class t_2(scope: q_2) {
    internal val set = ConstraintSetForInlineDsl(scope.scope)

    var d: Boolean
        get() = set.knownDirty
        set(value) {
            set.knownDirty = value
        }
}

/** Measures and places the children by the constraint set; [remeasure] toggles to ask for a new pass. */
class n_2(private val state: x_2, private val constraintSet: t_2, private val remeasure: MutableState<Any?>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        state.measureIn(this)
        val size = state.measurer.performMeasure(constraints, layoutDirection, constraintSet.set, measurables, OPTIMIZATION_STANDARD)
        // Read so that a toggle measures again.
        remeasure.value
        return layout(size.width, size.height) {
            with(state.measurer) { performLayout(measurables) }
        }
    }

    private companion object {
        const val OPTIMIZATION_STANDARD = 257
    }
}
