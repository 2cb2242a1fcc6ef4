package p0

/** PaddingNode: [n] start and [o] top padding in dp; [p] whether start follows the layout direction. */
class Y_2(@JvmField val n: Float, @JvmField val o: Float, @JvmField val p: Boolean)
