package androidx.compose.ui.node

import P0.l_2
import nodes.UiNode

/**
 * LayoutNode under its R8 name: [x] its modifier nodes, from head to tail; [children] the layout nodes
 * below it; the owner view it is attached to, if any.
 */
class D_2(nodes: List<l_2> = emptyList()) {
    @JvmField val x = Chain(nodes)
    @JvmField val children = ArrayList<D_2>()
    @JvmField var owner: l1.q_2? = null

    /** The node chain: [f_2] the head, [e] the tail; a tail node closes it. */
    class Chain(nodes: List<l_2>) {
        @JvmField val e: l_2 = v0_2()
        @JvmField var f_2: UiNode?

        init {
            val all = nodes + e
            all.zipWithNext { parent, child ->
                parent.f_2 = child
                child.e = parent
            }
            var kinds = 0
            for (node in all.asReversed()) {
                kinds = kinds or node.c_2
                node.d = kinds
            }
            f_2 = all.first()
        }
    }
}
