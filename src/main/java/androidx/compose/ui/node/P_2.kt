package androidx.compose.ui.node

/** [action] wrapped as the Runnable an owner's listener is given. */
class P_2(private val action: Q_2) : Runnable {
    override fun run() = action()
}
