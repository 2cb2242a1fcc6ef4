package ac

/** Pair under its R8 name: [a] first, [b] second. */
data class h_2(@JvmField val a: Any?, @JvmField val b: Any?)
