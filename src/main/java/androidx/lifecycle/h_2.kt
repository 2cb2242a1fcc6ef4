package androidx.lifecycle

/** The owner lambda of a view-model lazy: hands back what [producer] makes ([kind] names the call site). */
class h_2(val kind: Int, private val producer: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = producer()
}
