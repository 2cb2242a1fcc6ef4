package B1

/** IntOffset under its R8 name: [a] packed (x high, y low). */
class g_2(@JvmField val a: Long)
