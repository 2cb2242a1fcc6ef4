package util

/** ASCII-only case helpers for identifiers, independent of the default locale. */
object CaseUtils {
    fun isUpperCaseCharAt(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

    fun toLowerCaseAsciiOnly(text: String): String =
        buildString(text.length) { text.forEach { append(if (it in 'A'..'Z') it + 32 else it) } }
}
