package Ug

import androidx.lifecycle.Observer

/** LiveData observer handing each value to [function]. */
class FunctionObserver<T>(private val function: (T) -> Unit, kind: Int) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
