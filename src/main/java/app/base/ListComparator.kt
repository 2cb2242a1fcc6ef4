package app.base

/** Orders list items by their natural order; items that are not comparable keep their place. */
class ListComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int =
        if (a is Comparable<*> && b is Comparable<*>) compareValues(a as Comparable<Any>, b as Comparable<Any>) else 0
}
