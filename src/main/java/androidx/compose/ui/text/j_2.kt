package androidx.compose.ui.text

/** A link annotation: [a] its styles (null: the text's own). */
class j_2(private val styles: Styles?) {
    fun a(): Styles? = styles

    /** TextLinkStyles: [a] always, [b] when focused, [c] hovered, [d] pressed. */
    class Styles(@JvmField val a: SpanStyle?, @JvmField val b: SpanStyle?, @JvmField val c: SpanStyle?, @JvmField val d: SpanStyle?)
}
