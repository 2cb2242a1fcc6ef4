package C0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A providable composition local under its R8 name; [a] provides a value for it. */
class V0_2(@JvmField val local: ProvidableCompositionLocal<Any?>) {
    /** A static local whose value, until one is provided, comes from [defaultFactory]. */
    constructor(defaultFactory: () -> Any?) : this(staticCompositionLocalOf(defaultFactory))

    val current: Any?
        @Composable get() = local.current

    fun a(value: Any?): s0_2 = s0_2(local provides value)
}
