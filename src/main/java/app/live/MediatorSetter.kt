package app.live

import androidx.lifecycle.MediatorLiveData

/** Sets every value it is handed on [mediator]; [kind] tells the merged setters apart. */
class MediatorSetter(private val mediator: MediatorLiveData<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}
