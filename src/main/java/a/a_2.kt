/*
 * Two small composable helpers: one reports the system dark theme, the other remembers a Vico
 * scroll state.
 */
package a

import C0.call
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.core.cartesian.Scroll
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState

/** Static holder: [z] is isSystemInDarkTheme, [C] rememberVicoScrollState starting at a scroll. */
object a_2 {
    /**
     * Reads the current configuration, so callers recompose when the system switches dark mode on
     * or off.
     */
    @JvmStatic
    fun z(composer: Composer): Boolean = composer.call { isSystemInDarkTheme() }

    /**
     * initialScroll sets where the chart starts; mask is not read.
     */
    @JvmStatic
    fun C(initialScroll: Scroll.Absolute, composer: Composer, mask: Int): VicoScrollState =
        composer.call { rememberVicoScrollState(initialScroll = initialScroll) }
}
