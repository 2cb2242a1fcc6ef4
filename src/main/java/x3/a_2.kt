package x3

/** Coil's crossfade transition factory under its R8 name (its argument is the duration in ms). */
typealias a_2 = coil.transition.CrossfadeTransition.Factory
