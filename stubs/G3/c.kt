// Stands in for Coil 3's MemoryCache.Value (coil3.memory): the image and its extras.
package G3

class c(@JvmField val a: z3.i_2, @JvmField val b: Map<*, *> = emptyMap<String, Any>())
