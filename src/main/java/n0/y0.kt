package n0

/**
 * Scrolling helpers: [a] scrolls [logic] by [offset] (a delta packed as its float bits) for
 * [source], returning the delta used, packed the same way.
 */
object y0 {
    @JvmStatic
    fun a(logic: v0_2.Logic, scope: Any?, offset: Long, source: Int): Long =
        logic.scrollBy(Float.fromBits(offset.toInt())).toRawBits().toLong()
}
