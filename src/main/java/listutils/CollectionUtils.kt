package listutils

object CollectionUtils {
    /** The size of [items] when it is a Collection, else 10: a capacity to start a list with. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
