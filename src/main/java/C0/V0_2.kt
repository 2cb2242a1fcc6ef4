package C0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A static composition local made from its default factory; [a] provides a value for it. */
class V0_2(defaultFactory: () -> Any?) {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

    fun a(value: Any?): s0_2 = s0_2(local provides value)
}
