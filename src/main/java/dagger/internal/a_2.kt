package dagger.internal

/** DoubleCheck: a provider that asks its delegate once and then hands back that instance. */
object a_2 {
    @JvmStatic
    fun a(delegate: c): c = object : c {
        private val instance by lazy { delegate.get() }
        override fun get(): Any? = instance
    }
}
