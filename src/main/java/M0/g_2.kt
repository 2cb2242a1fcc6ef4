package M0

import androidx.compose.runtime.DisposableEffectResult

/** The effect result of a key shown by [holder]: disposing it saves [registry] under [key]. */
class g_2(private val registry: f, private val holder: h_2, private val key: Any?) : DisposableEffectResult {
    override fun dispose() {
        holder.b.remove(key)
        val saved = registry.performSave()
        if (saved.isEmpty()) holder.a.remove(key) else holder.a[key] = saved
    }
}
