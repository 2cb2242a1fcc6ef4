package androidx.compose.material3

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * IconKt (material3) under its R8 name: [a] draws a painter tinted with the packed colour [tint], or
 * with the content colour when [mask] marks the tint (its fourth parameter, after the modifier) as
 * left at its default.
 */
object p_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, contentDescription: String?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        composer.call { Icon(painter, contentDescription, Modifier, if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong())) }
}
