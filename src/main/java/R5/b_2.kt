package R5

/** A value of [kind] made from [source]. */
class b_2(@JvmField val kind: Int, @JvmField val source: c)
