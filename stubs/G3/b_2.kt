// Stands in for Coil 3's MemoryCache.Key (coil3.memory).
package G3

data class b_2(@JvmField val a: String, @JvmField val b: Map<String, String> = emptyMap())
