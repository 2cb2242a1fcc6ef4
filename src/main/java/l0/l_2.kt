package l0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A selection state: [b] its current value. */
class l_2(initial: Any?) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(initial)
}
