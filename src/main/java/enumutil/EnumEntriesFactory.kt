package enumutil

import java.util.Collections

object EnumEntriesFactory {
    /** The entries of an enum class: a read-only list over its constants, in declaration order. */
    @JvmStatic
    fun create(entries: Array<out Enum<*>>): List<Enum<*>> = Collections.unmodifiableList(entries.asList())
}
