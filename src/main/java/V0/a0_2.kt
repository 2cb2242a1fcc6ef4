package V0

/** SolidColor (a one-colour brush) under its R8 name. */
typealias a0_2 = androidx.compose.ui.graphics.SolidColor
