package app.placeholder

import C0.call
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A placeholder row while a list loads: an empty box drawn by [modifier] (size, clip and fill come
 * from the caller). The three values after it are the compiled call's defaults.
 */
object PlaceholderBox {
    @JvmStatic
    fun content(modifier: Modifier, defaults: Int, fraction: Float, mask: Int, composer: Composer, changed: Int) =
        composer.call { Box(modifier) }
}
