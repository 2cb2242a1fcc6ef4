package theme

import androidx.compose.ui.graphics.Color

/** The colour of the icons drawn over the event's header image. */
object IconColors {
    val tint: Color = Color.White
}
