/*
 * Tells composables whether the system uses dark mode.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

object SystemTheme {
    @Composable
    fun isDark() = isSystemInDarkTheme()
}
