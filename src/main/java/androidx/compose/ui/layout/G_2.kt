package androidx.compose.ui.layout

/** MeasurePolicy under its R8 name. */
typealias G_2 = MeasurePolicy
