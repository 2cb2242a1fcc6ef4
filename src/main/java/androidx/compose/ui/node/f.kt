package androidx.compose.ui.node

import android.view.View
import androidx.compose.ui.Modifier

/** DelegatableNodeKt under its R8 name: [w] the view that owns an attached node. */
object f {
    @JvmStatic
    fun w(node: Modifier.Node): View = node.requireView()

    /** Pops the next pending node of a traversal, or null when there is none. */
    @JvmStatic
    fun f(stack: E0.d_2?): P0.l_2? = if (stack == null || stack.size == 0) null else stack.removeLast()
}
