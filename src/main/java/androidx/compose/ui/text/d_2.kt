package androidx.compose.ui.text

/** AnnotatedString.Builder under its R8 name: [c] appends, [e] pushes a style, [d] pops to an index, [f] builds. */
class d_2 {
    private val builder = AnnotatedString.Builder()

    fun c(text: String) = builder.append(text)

    fun e(style: z_2): Int = builder.pushStyle(style.style)

    fun d(index: Int) = builder.pop(index)

    fun f(): AnnotatedString = builder.toAnnotatedString()
}
