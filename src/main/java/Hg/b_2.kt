package Hg

import androidx.lifecycle.Observer

/** Observer lambdas; [kind] 4 writes each value into the MutableState [target] (observeAsState). */
class b_2(private val kind: Int, private val target: Any?) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (target as androidx.compose.runtime.MutableState<Any?>).value = value
    }
}
