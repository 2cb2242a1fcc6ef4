package geometry

/** Reads the width (high 32 bits) and height (low 32 bits) floats of a packed size. */
object SizeMath {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

}
