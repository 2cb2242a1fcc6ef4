package app.dashboard

/**
 * The layout node factory and setters of ComposeUiNode's companion (internal in Compose), for the
 * screens that emit their layout nodes with an explicit composer.
 */
object ComposeUiNode {
    @JvmField val Constructor = androidx.compose.ui.node.j_2.b
    @JvmField val SetMeasurePolicy = androidx.compose.ui.node.j_2.g
    @JvmField val SetResolvedCompositionLocals = androidx.compose.ui.node.j_2.f
    @JvmField val SetCompositeKeyHash = androidx.compose.ui.node.j_2.j
    @JvmField val SetModifier = androidx.compose.ui.node.j_2.d
}
