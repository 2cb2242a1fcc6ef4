package androidx.compose.ui.node

import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import collection.ObjectVector
import nodes.UiNode

/** DelegatableNodeKt under its R8 name: [w] the view that owns an attached node. */
object f {
    @JvmStatic
    fun w(node: Modifier.Node): View = node.requireView()

    /** The last node of [stack], taken off it; null when there is none. */
    @JvmStatic
    fun f(stack: ObjectVector?): UiNode? =
        if (stack == null || !stack.isNotEmpty()) null else stack.removeAt(stack.size - 1) as UiNode

    /** Pops the next pending node of a traversal, or null when there is none. */
    @JvmStatic
    fun f(stack: E0.d_2?): P0.l_2? = if (stack == null || stack.size == 0) null else stack.removeLast()

    /** Pushes the chain heads of [node]'s child layout nodes onto [stack], last child first. */
    @JvmStatic
    fun b(stack: ObjectVector, node: UiNode) {
        node.layoutNode?.children?.asReversed()?.forEach { layout -> layout.x.f_2?.let { stack.add(it) } }
    }

    /** [local]'s value where [node] sits in the composition. */
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
