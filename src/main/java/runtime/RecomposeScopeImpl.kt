package runtime

import C0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The restart scope [ComposerImpl.endRestartGroup] hands out: callers store the function that
 * recomposes them (composer, changed flags) in [block]; it runs with the composer wrapped as [q_2].
 */
class RecomposeScopeImpl(scope: ScopeUpdateScope) : ScopeUpdateScope {
    @JvmField var block: Any? = null

    init {
        scope.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            (block as? (Any?, Any?) -> Any?)?.invoke(q_2.wrap(composer), changed)
        }
    }

    override fun updateScope(block: (Composer, Int) -> Unit) {
        this.block = block
    }
}
