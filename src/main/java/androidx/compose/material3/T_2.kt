package androidx.compose.material3

/** Callback lambdas; [kind] 3 runs [onDone] (the chat was left, the screen closes). */
class T_2(private val onDone: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onDone()
}
