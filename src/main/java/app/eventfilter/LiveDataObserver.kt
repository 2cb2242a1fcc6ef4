package app.eventfilter

import androidx.lifecycle.Observer

/**
 * Observer that hands each value a LiveData delivers to [function] (a wrapped lambda that accepts
 * the LiveData's values); [kind] tells the wrapped lambdas apart. Used as the source observer of
 * MediatorLiveData.addSource.
 */
class LiveDataObserver(function: (Nothing) -> Any?, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any?) -> Any?

    override fun onChanged(value: Any?) {
        function(value)
    }
}
