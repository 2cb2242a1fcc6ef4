/*
 * Static prefix check, case-insensitive on request, using Kotlin's startsWith; it behaves the same
 * as StringMatching.startsWith.
 */
package text

object StringUtils {
    @JvmStatic
    fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
