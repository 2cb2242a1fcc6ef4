package geometry

/** Reads the width (high 32 bits) and height (low 32 bits) floats of a packed size. */
object SizeMath {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** Packs a width and height the same way: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
