package p0

/** RowScope under its R8 name. */
typealias h0_2 = androidx.compose.foundation.layout.RowScope
