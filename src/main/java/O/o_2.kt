package O

/** A zip archive's end of central directory: comment length [a], entry count [b], central directory offset [c]. */
class o_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long)
