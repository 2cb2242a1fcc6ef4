package B1

/** IntOffset under its R8 name: [a] packed (x high, y low); [c] adds two offsets. */
class g_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun c(first: g_2, second: g_2): g_2 {
            val x = (first.a shr 32).toInt() + (second.a shr 32).toInt()
            val y = first.a.toInt() + second.a.toInt()
            return g_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
        }
    }
}
