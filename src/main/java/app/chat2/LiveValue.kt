package app.chat2

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A LiveData value that can be handed a new value from any thread (set at once on the main thread). */
open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun j(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
