package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Resolves the composed parts of a modifier in the running composition. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = P0.n_2.d(composer, modifier)
}
