package sb

/** Ktor's HttpTimeout settings of one request: request, connect and socket timeouts in ms, null for unset. */
class F_2(@JvmField val a: Long?, @JvmField val b: Long?, @JvmField val c: Long?)
