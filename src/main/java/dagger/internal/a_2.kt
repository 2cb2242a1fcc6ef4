package dagger.internal

/** DoubleCheck: a provider that asks its delegate once and then hands back that instance. */
object a_2 {
    @JvmStatic
    fun a(delegate: c): c = object : c {
        private val instance by lazy { delegate.get() }
        override fun get(): Any? = instance
    }

    /** The same for a binding already made (R8 inlined its factory): hands back that instance. */
    @JvmStatic
    fun a(instance: Any?): c = object : c {
        override fun get(): Any? = instance
    }
}
