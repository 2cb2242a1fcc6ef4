package sb

/** A configuration holding the value [c]. */
class o_2(@JvmField val c: Any?)
