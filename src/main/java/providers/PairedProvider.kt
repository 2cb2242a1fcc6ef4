package providers

import javax.inject.Provider

/** Provides the values of [first] and [second] together. */
class PairedProvider(private val first: Provider<*>, private val second: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = Pair(first.get(), second.get())
}
