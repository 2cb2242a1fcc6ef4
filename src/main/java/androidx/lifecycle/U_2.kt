package androidx.lifecycle

/** LiveData whose value can be set and which can follow other LiveData (MediatorLiveData). */
open class U_2<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun d(): T? = value
    fun l(value: T) = setValue(value)
    fun k(value: T) = postValue(value)
    fun f(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    fun <S> m(source: LiveData<S>, onChanged: Observer<in S>) = addSource(source, onChanged)
}
