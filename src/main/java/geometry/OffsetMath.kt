package geometry

/** Reads the x (high 32 bits) and y (low 32 bits) floats of a packed offset. */
object OffsetMath {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
