package v0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** The scope styling a text's links: [a] the text being built. */
class j_2(@JvmField val a: Builder) {

    /** [a] adds a style over a range. */
    class Builder(@JvmField val real: AnnotatedString.Builder) {
        fun a(style: SpanStyle, start: Int, end: Int) = real.addStyle(style, start, end)
    }
}
