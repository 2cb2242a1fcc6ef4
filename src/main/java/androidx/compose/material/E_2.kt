package androidx.compose.material

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** IconKt under its R8 name: [a] draws a painter tinted with a packed colour. */
object E_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        composer.call { Icon(painter, contentDescription, tint = Color(tint.toULong())) }
}
