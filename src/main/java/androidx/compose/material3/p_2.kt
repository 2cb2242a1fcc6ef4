package androidx.compose.material3

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** IconKt (material3) under its R8 name: [a] draws a painter tinted with [tint]. */
object p_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, contentDescription: String?, tint: Color, composer: Composer, changed: Int, mask: Int) =
        composer.call { Icon(painter, contentDescription, Modifier, tint) }
}
