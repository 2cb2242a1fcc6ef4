package E4

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Compose helpers under their R8 names: [t] painterResource, [a] an Offset. */
object k_2 {
    @JvmStatic
    fun t(composer: Composer, id: Int): Painter = composer.call { painterResource(id) }

    @JvmStatic
    fun a(x: Float, y: Float): Offset = Offset(x, y)
}
