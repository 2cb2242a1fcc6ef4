@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import C0.call
import C0.d_2
import C0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlinx.coroutines.CoroutineScope

/** Compose runtime calls of the decompiled code: node updates, state, one provided local and effects. */
object ComposeOps {
    /** Updater.set on the current node. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) = d_2.R(composer, value, setter)

    @JvmStatic
    fun stateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState = d_2.K(value, policy)

    /** CompositionLocalProvider with one value: [content] takes the composer and the change flags. */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        composer.startProvider(value)
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(q_2.wrap(composer), (changed shr 3) and 14)
        composer.endProvider()
    }

    /** LaunchedEffect keyed on [keys]; [effect] is a suspend block on the effect's CoroutineScope. */
    @JvmStatic
    fun launchEffect(keys: Array<Any?>, effect: (Any?, Any?) -> Any?, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val block = effect as suspend CoroutineScope.() -> Unit
        composer.call { LaunchedEffect(keys = keys, block = block) }
    }
}
