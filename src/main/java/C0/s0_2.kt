package C0

import androidx.compose.runtime.ProvidedValue

/** A value provided for a composition local. */
class s0_2(@JvmField val value: ProvidedValue<*>)
