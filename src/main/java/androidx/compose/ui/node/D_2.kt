package androidx.compose.ui.node

import nodes.UiNode

/** LayoutNode under its R8 name: [x] its node chain, [children] the layout nodes below it. */
class D_2 {
    @JvmField val x = Chain()
    @JvmField val children = ArrayList<D_2>()

    /** The modifier nodes of a layout node, from [f_2], the head. */
    class Chain {
        @JvmField var f_2: UiNode? = null
    }
}
