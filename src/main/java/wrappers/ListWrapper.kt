package wrappers

/** A read-only list handed on as given. */
class ListWrapper<T>(private val items: List<T>) : List<T> by items
