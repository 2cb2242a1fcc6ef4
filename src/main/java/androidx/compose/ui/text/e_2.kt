package androidx.compose.ui.text

/** AnnotatedString.Range: [a] the annotation, from [b] to [c] (exclusive). */
class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
