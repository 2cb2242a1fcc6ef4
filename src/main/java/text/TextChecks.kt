package text

/** True when [text] holds something other than whitespace. */
fun hasContent(text: CharSequence?): Boolean = !text.isNullOrBlank()

object TextChecks {
    fun hasText(text: CharSequence?): Boolean = hasContent(text)
}
