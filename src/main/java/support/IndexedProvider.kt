package support

import javax.inject.Provider

/** The [index]th part of what [source] provides (a pair or triple), or the whole value for any other shape. */
class IndexedProvider(private val source: Provider<*>, private val index: Int) : Provider<Any?> {
    override fun get(): Any? = when (val value = source.get()) {
        is Pair<*, *> -> value.toList()[index]
        is Triple<*, *, *> -> value.toList()[index]
        else -> value
    }
}
