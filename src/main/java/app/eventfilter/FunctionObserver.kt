package app.eventfilter

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [function]; [kind] tells the wrapped lambdas apart. */
class FunctionObserver(private val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
