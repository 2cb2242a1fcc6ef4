package brushes

import androidx.compose.ui.graphics.Brush
import graphics.ColorValue

/** A top-to-bottom gradient through [colors], each at the matching fraction of [offsets]. */
fun GradientBrush(colors: List<ColorValue>, offsets: List<Float>): Brush =
    Brush.verticalGradient(*Array(colors.size) { offsets[it] to androidx.compose.ui.graphics.Color(colors[it].value.toULong()) })
