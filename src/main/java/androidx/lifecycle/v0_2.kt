package androidx.lifecycle

/**
 * Observer of a MediatorLiveData's source: [kind] 0 sets each value on [mediator]; 1 hands the
 * loaded list to it the same way.
 */
class v0_2(private val mediator: U_2<*>, private val kind: Int) : Observer<Any?>, (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) = (mediator as U_2<Any?>).l(value)
    override fun invoke(value: Any?): Any? = onChanged(value)
}
