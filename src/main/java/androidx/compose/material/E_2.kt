package androidx.compose.material

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** IconKt under its R8 name: [a] draws a painter, [b] an image vector, tinted with a packed colour. */
object E_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        composer.call { Icon(painter, contentDescription, tint = Color(tint.toULong())) }

    @JvmStatic
    fun b(imageVector: ImageVector, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
        composer.call { Icon(imageVector, null, modifier, Color(tint.toULong())) }
}
