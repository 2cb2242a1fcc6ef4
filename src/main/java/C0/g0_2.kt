package C0

/** A State under its R8 name. */
typealias g0_2 = androidx.compose.runtime.State<Any?>
