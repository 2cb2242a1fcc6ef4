package C0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The restart scope endRestartGroup hands out: callers store the function that recomposes them in
 * [d] (composer, changed flags); it runs with the composer wrapped as [q_2].
 */
class u0_2(scope: ScopeUpdateScope) : ScopeUpdateScope {
    @JvmField var d: Any? = null

    /** [d] under the name the renamed callers use. */
    var block: Any?
        get() = d
        set(value) { d = value }

    init {
        scope.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            (d as? (Any?, Any?) -> Any?)?.invoke(q_2.wrap(composer), changed)
        }
    }

    override fun updateScope(block: (Composer, Int) -> Unit) {
        d = block
    }
}
