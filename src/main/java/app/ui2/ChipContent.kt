package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A chip: [content] centred on a surface of [color] in [shape], with an optional [border]. */
@Composable
fun ChipContent(modifier: Modifier, shape: Shape, color: Color, border: BorderStroke?, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = color, border = border) {
        Box(contentAlignment = Alignment.Center) { content() }
    }
}
