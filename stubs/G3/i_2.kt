// Stands in for Coil 3's WeakMemoryCache (coil3.memory): m = set.
package G3

interface i_2 {
    fun m(ad: b_2, s: z3.i_2, str: Map<*, *>, i: Long)
}
