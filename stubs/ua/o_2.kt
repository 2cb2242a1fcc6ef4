// Stands in for landscapist's ImageOptions (R8 name ua.o_2): how an image composable draws its image.
package ua

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

class o_2(
    val alignment: Alignment,
    val contentDescription: String?,
    val contentScale: ContentScale,
    val colorFilter: ColorFilter?,
    val alpha: Float,
    val requestSize: IntSize,
    val testTag: String,
)
