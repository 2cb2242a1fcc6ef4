package app.eventfilter

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData delivers to [function], which must accept the LiveData's values;
 * [kind] tells the wrapped lambdas apart.
 */
class FunctionObserver(function: (Nothing) -> Any?, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any?) -> Any?

    override fun onChanged(value: Any?) {
        function(value)
    }
}
