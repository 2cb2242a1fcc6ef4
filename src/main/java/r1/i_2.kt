package r1

/** SemanticsConfiguration under its R8 name. */
typealias i_2 = androidx.compose.ui.semantics.SemanticsConfiguration
