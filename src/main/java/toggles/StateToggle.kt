package toggles

import runtime.MutableState

/** Flips the Boolean in [state] (kind 4). */
class StateToggle(private val state: MutableState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = !(state.value as Boolean)
        return Unit
    }
}
