package Td

/** An immutable list of the tab items, in the order given. */
class i_2<T>(items: List<T>) : List<T> by items.toList()
