package factories

import javax.inject.Provider

/** Provides the values of its three providers together; [kind] names the binding it stands for. */
class TripleProvider(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    val kind: Int,
) : Provider<Any?> {
    override fun get(): Any? = Triple(first.get(), second.get(), third.get())
}
