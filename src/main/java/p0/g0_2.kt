package p0

/** A layout's MeasurePolicy (here a Row's) under its R8 name. */
typealias g0_2 = androidx.compose.ui.layout.MeasurePolicy
