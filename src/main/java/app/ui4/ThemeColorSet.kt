package app.ui4

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Status colours: good, neutral and bad. */
@Immutable
data class ColorGroup(val positive: Color, val neutral: Color, val negative: Color)

/** The colours a themed screen draws with; [values] colour items by their index. */
@Immutable
data class ThemeColorSet(
    val group: ColorGroup,
    val values: List<Color>,
    val accent: Color,
    val surface: Color,
)
