package androidx.compose.material

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** IconButtonKt under its R8 name: [a] an IconButton running [onClick], showing [content] (a composable lambda of composer and flags). */
object C_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: Any, composer: Composer, changed: Int) = composer.call {
        IconButton(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled) {
            (content as (Any?, Any?) -> Any?).invoke(C0.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }
}
