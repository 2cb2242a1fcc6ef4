package t0

/** A toggle: its value [G] and what is called with the new value ([H]). */
class b_2(@JvmField var G: Boolean, @JvmField val H: (Boolean) -> Unit)
