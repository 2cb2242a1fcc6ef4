package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the shared state flows the replay screens write their bottom-sheet state into. */
object ReplayStateFactory {
    fun create(initial: Int) = ReplayState(MutableStateFlow(initial))
}

/** A state flow of Ints with the compare-and-set write its callers use. */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class ReplayState(private val state: MutableStateFlow<Int>) : MutableStateFlow<Int> by state {
    /** Sets [newState] when the value is [expectedState]; a null [expectedState] sets it unconditionally. */
    fun updateState(expectedState: Int?, newState: Int): Boolean {
        if (expectedState == null) {
            state.value = newState
            return true
        }
        return state.compareAndSet(expectedState, newState)
    }
}
