package l0

import androidx.compose.runtime.State

/** An animated value: [g] its current value. */
class e0_2(@JvmField val g: State<Any?>)
