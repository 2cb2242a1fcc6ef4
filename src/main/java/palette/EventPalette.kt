package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nu.veldezo.event_core.util.AppColors

/** The selected event's accent colour for drawables and charts. */
object EventPalette {
    fun colorInt() = AppColors.primary()

    @Composable
    fun color() = Color(colorInt())

    /** The accent colour as a packed Compose colour, read in [composer]. */
    fun color(composer: androidx.compose.runtime.Composer): Long = Color(colorInt()).value.toLong()
}

/** Colours of the small participant badges. */
object BadgeColors {
    val background = Color(0xFFF2F2F7)
}
