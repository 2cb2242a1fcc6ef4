package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import nu.veldezo.event_core.R

/** The app's own font family for the Compose text styles (its bold face). */
object AppFonts {
    @JvmField val family: FontFamily = FontFamily(Font(R.font.bold, FontWeight.Bold))
    @JvmField val fontFamily: FontFamily = family
}
