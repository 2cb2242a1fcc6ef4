package androidx.compose.ui.node

import nodes.UiNode

/** DelegatingNode under its R8 name: [o] the first of the nodes it delegates to (the rest follow by child). */
open class n_2 : UiNode() {
    @JvmField var o: UiNode? = null
}
