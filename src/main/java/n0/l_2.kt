package n0

/** A scrollable node: [p] whether deltas keep their sign, [o] its axis conversions. */
class l_2(@JvmField val p: Boolean, @JvmField val o: Axis) {

    /** The axis: [g] a delta packed (as its float bits), [d] a packed delta kept on it, [f] unpacked. */
    class Axis {
        fun g(delta: Float): Long = delta.toRawBits().toLong()
        fun d(packed: Long): Long = packed
        fun f(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
