package bc

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Static holder: [r] is painterResource. */
object J_2 {
    @JvmStatic
    fun r(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }
}
