package C0

/** MutableState under its R8 name. */
typealias d0_2 = androidx.compose.runtime.MutableState<Any?>
