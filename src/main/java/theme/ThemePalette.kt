package theme

import androidx.compose.ui.graphics.Color

/** Fixed chart colours (packed Compose colours) of the weather options without a theme colour. */
object ThemePalette {
    val humidity: Long = Color(0xFF4FC3F7).value.toLong()
    val uvIndex: Long = Color(0xFFFFB300).value.toLong()
}
