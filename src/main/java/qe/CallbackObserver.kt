package qe

import androidx.lifecycle.Observer

/** LiveData observer handing each value to [callback]. */
class CallbackObserver<T>(private val callback: (T) -> Unit, kind: Int) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
