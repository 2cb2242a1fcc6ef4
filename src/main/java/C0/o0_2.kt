package C0

/** CompositionLocalMap under its R8 name. */
typealias o0_2 = androidx.compose.runtime.CompositionLocalMap
