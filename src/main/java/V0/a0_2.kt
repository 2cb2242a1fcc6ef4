package V0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor (a one-colour brush) under its R8 name, made from a packed colour. */
fun a0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
