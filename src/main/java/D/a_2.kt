package D

/** androidx.arch.core.util.Function as R8 left it: apply_2 maps one value. */
fun interface a_2 {
    fun apply_2(input: Any?): Any?
}
