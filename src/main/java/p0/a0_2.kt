package p0

/** OffsetNode: [n] x and [o] y offset in dp; [r] whether x follows the layout direction. */
class a0_2(@JvmField val n: Float, @JvmField val o: Float, @JvmField val r: Boolean)
