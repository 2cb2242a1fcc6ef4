package M0

/** SaveableStateRegistry under its R8 name. */
typealias f = androidx.compose.runtime.saveable.SaveableStateRegistry
