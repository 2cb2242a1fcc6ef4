package q0

/** LazyItemScope under its R8 name. */
typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope
