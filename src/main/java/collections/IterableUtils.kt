/*
 * Static Java-callable helper turning an Iterable into a List.
 */
package collections

object IterableUtils {
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
}
