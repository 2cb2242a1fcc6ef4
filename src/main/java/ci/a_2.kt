package ci

/** A list hand-over waiting to run: [a] gets the new items together with [b], the token they were sent with. */
class a_2(@JvmField val a: Receiver, @JvmField val b: Any?) {
    fun interface Receiver {
        fun q(items: List<*>, token: Any?)
    }
}
