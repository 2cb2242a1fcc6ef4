package androidx.compose.ui.node

/** LayoutNode helpers under their R8 name: [a] the owner view a node is attached to. */
object G_2 {
    @JvmStatic
    fun a(node: D_2): l1.q_2 = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
