/*
 * One shared empty list whose Nothing type fits any list type.
 */
package listutils

object EmptyItems {
    val INSTANCE: List<Nothing> = emptyList()
}
