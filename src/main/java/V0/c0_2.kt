package V0

/** TransformOrigin, packed ([a]: pivot x in the high 32 bits, pivot y in the low). */
class c0_2(@JvmField val a: Long)
