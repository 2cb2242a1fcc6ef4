package androidx.compose.ui.focus

/** The focus owner of a composition: [d] its root focus target, where a search must not land. */
class a_2(@JvmField val d: FocusTargetModifierNode)
