package nodes

import androidx.compose.ui.node.D_2

/**
 * A modifier node as the node-chain walks see it: [kinds] the node kinds it is, [childKinds] those of
 * it and every node below it, [child] the next node down its chain, [layoutNode] the layout node whose
 * chain holds it.
 */
abstract class UiNode {
    @JvmField var kinds = 0
    @JvmField var childKinds = 0
    @JvmField var child: UiNode? = null
    @JvmField var attached = false
    @JvmField var layoutNode: D_2? = null
}
