package P0

import nodes.UiNode

/**
 * Modifier.Node under its R8 name, as a node chain links it: [c_2] the kinds it is (bit masks),
 * [d] the kinds of it and every node after it toward the tail, [e] its parent (toward the head),
 * [f_2] its child (toward the tail); the same fields as [UiNode]'s, under their R8 names.
 */
open class l_2(c_2: Int) : UiNode() {
    init {
        kinds = c_2
        childKinds = c_2
    }

    val c_2: Int get() = kinds
    var d: Int
        get() = childKinds
        set(value) { childKinds = value }
    @JvmField var e: l_2? = null
    var f_2: l_2?
        get() = child as? l_2
        set(value) { child = value }
}
