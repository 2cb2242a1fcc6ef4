package comparison

import java.util.Comparator

/**
 * Order 0 sorts ascending by compareTo. Every other value sorts descending, so 3 comes before 1.
 */
class OrderComparator<T: Comparable<T>>(@JvmField val order: Int): Comparator<T> {
    override fun compare(a: T, b: T) = when (order) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    // Both orders share this class, so the reverse is the other shared instance.
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<T> = when (order) {
        0 -> REVERSE_ORDER
        else -> NATURAL_ORDER
    } as Comparator<T>

    companion object {
        @JvmField
        val NATURAL_ORDER = OrderComparator<Comparable<Any?>>(0)
        @JvmField
        val REVERSE_ORDER = OrderComparator<Comparable<Any?>>(1)
    }
}
