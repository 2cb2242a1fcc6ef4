package app.composables

import C0.call
import androidx.compose.runtime.Composer

/** Resource lookups for the decompiled composables. */
object Resources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.call { androidx.compose.ui.res.stringResource(id) }
}
