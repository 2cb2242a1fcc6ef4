package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The app's text styles, largest first. */
@Immutable
class TypographySet(
    val displayLarge: TextStyle,
    val display: TextStyle,
    val headline: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,
    val label: TextStyle,
    val subtitle2: TextStyle,
    val body: TextStyle,
)

private fun style(size: Int, lineHeight: Int) = TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp)

val DefaultTypography = TypographySet(
    displayLarge = style(60, 72),
    display = TextStyle(fontSize = 36.sp, lineHeight = 36.sp, letterSpacing = (-0.02).em),
    headline = style(20, 26),
    title = style(18, 24),
    subtitle = style(16, 24),
    label = style(14, 20),
    subtitle2 = style(12, 16),
    body = style(6, 12),
)

/** The material colours plus the two content colours of the app's own components. */
@Immutable
class AppColors(val material: Colors, val primaryContent: Color, val secondaryContent: Color) {
    companion object {
        /** The primary colour of the current theme. */
        val primary: Color
            @Composable @ReadOnlyComposable get() = MaterialTheme.colors.primary
    }
}

/** Colours of the app's composables: [primary] for actions, [accent] for highlights. */
@Immutable
class ThemeColors(
    val primary: Color,
    val accent: Color,
    val foreground: Color,
    val background: Color,
    val placeholder: Color,
) {
    companion object {
        @Composable
        @ReadOnlyComposable
        fun get(): ThemeColors = LocalThemeColors.current

        fun from(colors: Colors) = ThemeColors(
            primary = colors.primary,
            accent = colors.secondary,
            foreground = colors.onBackground,
            background = colors.background,
            placeholder = colors.onBackground.copy(alpha = 0.12f),
        )
    }
}

val LocalThemeColors = staticCompositionLocalOf { ThemeColors.from(lightColors()) }
val LocalTypography = staticCompositionLocalOf { DefaultTypography }
val LocalAppColors = staticCompositionLocalOf { AppColors(lightColors(), Color.Unspecified, Color.Unspecified) }

object ThemeLocals {
    val LocalColors get() = LocalThemeColors
}

object AppTheme {
    val typography: TypographySet
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val LocalAppColors get() = app.theme.LocalAppColors
}

/**
 * The app's Compose theme for the system's light or dark mode; the content gets the theme's
 * background unless [transparent].
 */
@Composable
fun ThemedContent(transparent: Boolean, content: @Composable () -> Unit) {
    val material = if (SystemTheme.isDark()) darkColors() else lightColors()
    MaterialTheme(colors = material) {
        CompositionLocalProvider(
            LocalThemeColors provides ThemeColors.from(material),
            LocalAppColors provides AppColors(material, material.onSurface, material.onSurface.copy(alpha = 0.6f)),
        ) {
            if (transparent) content() else Box(Modifier.background(material.background)) { content() }
        }
    }
}
