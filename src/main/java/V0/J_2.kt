package V0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient brush (R8 name): [colors] from [start] to [end], evenly spread unless [stops] are given. */
fun J_2(start: Offset, end: Offset, stops: List<Float>?, colors: List<v>): Brush {
    val values = colors.map { Color(it.a.toULong()) }
    return if (stops == null) Brush.linearGradient(values, start, end)
    else Brush.linearGradient(*stops.zip(values).toTypedArray(), start = start, end = end)
}
