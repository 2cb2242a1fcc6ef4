package V0

/** GraphicsContext under its R8 name. */
typealias E_2 = androidx.compose.ui.graphics.GraphicsContext
