package text

object StringHelper {
    /** Appends [text] to [sb], after [delimiter] when [sb] isn't empty, and returns the whole text. */
    @JvmStatic
    fun appendAll(sb: StringBuilder, text: String, delimiter: Char): String {
        if (sb.isNotEmpty()) sb.append(delimiter)
        return sb.append(text).toString()
    }
}
