@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.node

/**
 * ComposeUiNode's companion under its R8 names: [b] makes a layout node, the others set its
 * modifier, composition locals, measure policy and composite key hash.
 */
object j_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d: (Any?, Any?) -> Unit = ComposeUiNode.SetModifier as (Any?, Any?) -> Unit
    @JvmField val f: (Any?, Any?) -> Unit = ComposeUiNode.SetResolvedCompositionLocals as (Any?, Any?) -> Unit
    @JvmField val g: (Any?, Any?) -> Unit = ComposeUiNode.SetMeasurePolicy as (Any?, Any?) -> Unit
    @JvmField val j: (Any?, Any?) -> Unit = ComposeUiNode.SetCompositeKeyHash as (Any?, Any?) -> Unit
}
