package Ai

import androidx.lifecycle.Observer

/** Observer lambdas; [kind] 2 hands each value to [onChanged]. */
class c(private val onChanged: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
