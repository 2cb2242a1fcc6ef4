package h5

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Static holder: [L] is stringResource. */
object Y_2 {
    @JvmStatic
    fun L(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
