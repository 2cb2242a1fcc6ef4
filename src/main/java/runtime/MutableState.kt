package runtime

/** Compose's MutableState of any value. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
