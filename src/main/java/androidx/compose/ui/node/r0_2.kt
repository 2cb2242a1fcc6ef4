package androidx.compose.ui.node

/** A node owner's end-of-changes hook: [a] holds the listener ([Listeners.e]) the pending actions go to. */
class r0_2 {
    @JvmField val a = Listeners()

    class Listeners {
        var listener: ((P_2) -> Unit)? = null

        fun e(): ((P_2) -> Unit)? = listener
    }
}
