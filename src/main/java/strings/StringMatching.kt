/*
 * Static prefix test, optionally ignoring case, that hands off to Kotlin's String.startsWith.
 */
package strings

object StringMatching {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
