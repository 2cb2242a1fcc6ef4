/*
 * Static helpers: first list element or null, and a set extended by elements.
 */
package collections

object CollectionUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[0]

    @JvmStatic
    fun <T> plus(set: Set<T>, elements: Iterable<T>): Set<T> = set + elements
}
