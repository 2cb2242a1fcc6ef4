package androidx.compose.ui.layout

/** Placeable under its R8 name. */
typealias T_2 = Placeable
