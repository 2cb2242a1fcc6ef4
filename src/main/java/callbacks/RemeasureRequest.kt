package callbacks

import androidx.compose.runtime.MutableState

/** Requests of a layout under their case number. */
class RemeasureRequest(val state: MutableState<Any?>, val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The ConstraintLayout's helpers changed: measure again, with the constraint set applied anew.
            11 -> {
                state.value = !(state.value as Boolean)
                (target as G1.t_2).d = true
            }
        }
        return Unit
    }
}
