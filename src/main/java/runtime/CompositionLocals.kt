/*
 * Provides several composition locals around a content lambda passed as an untyped two-argument
 * function.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import C0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object CompositionLocals {
    /** CompositionLocalProvider: [content] (composer, change flags) runs with [values] provided. */
    @JvmStatic
    fun provide(values: Array<ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
        composer.startProviders(values)
        // The flags are shifted right 3 and masked with 14: for example 22 becomes 2, and that
        // value is passed to content.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(q_2.wrap(composer), (changed shr 3) and 14)
        composer.endProviders()
    }
}
