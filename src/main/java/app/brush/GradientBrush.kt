package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The rating scale's gradient, from unsuitable (red) through good (amber) to perfect (green). */
fun gradientBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFFDC2626), Color(0xFFF59E0B), Color(0xFF16A34A)))
