package l0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A selection session: [e] the value being selected, [i] whether a drag is running, [d] called
 * when the selection changed; [registered] the holders it follows.
 */
class j_2(initial: Any?, @JvmField val d: () -> Any?) {
    @JvmField val e: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val i: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val registered: MutableList<l_2> = ArrayList()
}
