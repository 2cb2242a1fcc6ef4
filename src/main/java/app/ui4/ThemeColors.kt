/*
 * Supplies the color set for the current composition: a set provided through LocalColors wins, and
 * otherwise one is built from the dark or light palette picked by the system theme.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.palette.ColorPalette
import app.theme.SystemTheme

object ThemeColors {
    val LocalColors = staticCompositionLocalOf<ThemeColorSet?> { null }

    @Composable
    fun currentColors(): ThemeColorSet {
        val local = LocalColors.current
        if (local != null) return local
        val palette = if (SystemTheme.isDark()) ColorPalette.Dark else ColorPalette.Light
        // Keyed on the palette, so the set is rebuilt when the theme switches between dark and
        // light, not on every recomposition.
        return remember(palette) {
            ThemeColorSet(
                group = ColorGroup(
                    Color(0xFF0AC285),
                    Color(palette.base),
                    Color(0xFFE8304F),
                ),
                values = palette.values.map { Color(it.toLong()) },
                accent = Color(palette.accent),
                surface = Color(palette.surface),
            )
        }
    }
}
