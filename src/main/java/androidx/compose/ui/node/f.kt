package androidx.compose.ui.node

import android.view.View
import androidx.compose.ui.Modifier

/** DelegatableNodeKt under its R8 name: [w] the view that owns an attached node. */
object f {
    @JvmStatic
    fun w(node: Modifier.Node): View = node.requireView()
}
