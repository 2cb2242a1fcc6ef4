package app.theme

import C0.call
import C0.q_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.i_2
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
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
) {
    constructor(
        displayLarge: app.theme.TextStyle, display: app.theme.TextStyle, headline: app.theme.TextStyle, title: app.theme.TextStyle,
        subtitle: app.theme.TextStyle, label: app.theme.TextStyle, subtitle2: app.theme.TextStyle, body: app.theme.TextStyle,
    ) : this(displayLarge.style, display.style, headline.style, title.style, subtitle.style, label.style, subtitle2.style, body.style)
}

private fun style(size: Int, lineHeight: Int) = TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp)

val DefaultTypography = TypographySet(
    displayLarge = style(60, 72),
    display = TextStyle(fontSize = 36.sp, lineHeight = 36.sp, letterSpacing = (-0.02).em),
    headline = style(20, 26),
    title = style(18, 24),
    subtitle = style(16, 24),
    label = style(14, 20),
    subtitle2 = style(12, 16),
    body = style(10, 12),
)

/** The material colours plus the two content colours of the app's own components. */
@Immutable
class AppColors(val material: Colors, val primaryContent: Color, val secondaryContent: Color) {
    /** The material colours and the two content colours, packed. */
    constructor(material: i_2, primaryContent: Long, secondaryContent: Long) :
        this(material.colors, Color(primaryContent.toULong()), Color(secondaryContent.toULong()))

    /** The colour of text on the theme's surfaces, packed. */
    @JvmField val contentColor: Long = primaryContent.value.toLong()

    companion object {
        /** The primary colour of the current theme. */
        val primary: Color
            @Composable @ReadOnlyComposable get() = MaterialTheme.colors.primary
    }
}

/**
 * The colours of the app's composables: the material [colors], the [accent] of its own components and
 * a [highlight] colour; colours packed.
 */
@Immutable
class ThemeColors(@JvmField val colors: i_2, @JvmField val accent: Long, @JvmField val highlight: Long) {
    /** Text and icons on the background. */
    val foreground: Color get() = Color(colors.c().toULong())

    /** What content still loading is filled with: the highlight colour. */
    val placeholder: Long get() = highlight

    companion object {
        /** The colours ThemedContent provides. */
        @Composable
        fun get(): ThemeColors = LocalThemeColors.current as ThemeColors
    }
}

/** The ThemeColors local ThemedContent provides. */
val LocalThemeColors get() = ThemeStyles.defaultShapes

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
 * The app's Compose theme ([ThemeStyles.ThemedContent]) for the system's light or dark mode, with
 * [LocalAppColors] from its colours; the content gets the theme's background unless [transparent].
 */
@Composable
fun ThemedContent(transparent: Boolean, content: @Composable () -> Unit) {
    val body = { composer: Any?, _: Any? ->
        (composer as Composer).call {
            val material = MaterialTheme.colors
            CompositionLocalProvider(LocalAppColors provides AppColors(material, material.onSurface, material.onSurface.copy(alpha = 0.6f))) {
                if (transparent) content() else Box(Modifier.background(material.background)) { content() }
            }
        }
    }
    ThemeStyles.ThemedContent(false, K0.c.c(-1041592963, body, currentComposer), q_2.wrap(currentComposer), 0)
}
