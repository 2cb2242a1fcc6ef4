package support

import javax.inject.Provider

/** A value marked with the [tag] of what it is; as a provider it hands out the value, asking it first if it is a provider itself. */
class TaggedValue(val tag: Int, val value: Any?) : Provider<Any?> {
    override fun get(): Any? = if (value is Provider<*>) value.get() else value
}
