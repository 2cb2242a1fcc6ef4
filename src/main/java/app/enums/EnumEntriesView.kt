package app.enums

/** The entries of an enum class as a read-only list, in declaration order. */
interface EnumEntriesView<E : Enum<E>> : List<E>
