/*
 * Static helper returning an immutable one-element set of the element.
 */
package collections

object SetUtils {
    @JvmStatic
    fun <T> setOf(element: T): Set<T> = java.util.Collections.singleton(element)
}
