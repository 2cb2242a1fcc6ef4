package androidx.compose.ui.node

/** TraversableNode under its R8 name. */
typealias w0_2 = TraversableNode
