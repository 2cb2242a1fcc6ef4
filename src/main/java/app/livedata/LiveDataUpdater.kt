package app.livedata

import androidx.lifecycle.MutableLiveData

/** Sets each value it is given on [target]; [kind] tells the call sites apart. */
class LiveDataUpdater(val target: MutableLiveData<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.value = value
    }
}
