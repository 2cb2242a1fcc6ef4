// Stands in for Coil 3's StrongMemoryCache (coil3.memory; Coil 3 isn't served): b = size, m = trimToSize, n = set, p = get.
package G3

interface g_2 {
    fun b(): Long
    fun m(l: Long)
    fun n(ad: b_2, s: z3.i_2, str: Map<*, *>, i: Long)
    fun p(ad: b_2): c?
    fun clear()
}
