/*
 * Supplies title, body and label text styles to Compose through a static composition local that
 * defaults to DefaultTypography.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.theme.DefaultTypography
import app.theme.TypographySet

/** The text styles of the app's smaller composables, taken from a [TypographySet]. */
@Immutable
class AppTextStyles(val titleStyle: TextStyle, val bodyStyle: TextStyle, val labelStyle: TextStyle) {
    /**
     * The body style is taken from the set's subtitle2.
     */
    constructor(typography: TypographySet) : this(typography.title, typography.subtitle2, typography.label)
}

val LocalAppTypography = staticCompositionLocalOf { AppTextStyles(DefaultTypography) }
/**
 * A second name for the same local, so providing either one changes both.
 */
val LocalAppTextStyles get() = LocalAppTypography
