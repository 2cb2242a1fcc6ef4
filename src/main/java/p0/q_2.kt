/*
 * Emits a Spacer into a given composer, sized only by its modifier.
 */
package p0

import C0.call
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SpacerKt: [b] emits a Spacer. */
object q_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}
