package bc

/** CollectionsKt under its R8 name: [d0] is the size of a collection, 10 for any other iterable (a list's starting capacity). */
object s_2 {
    @JvmStatic
    fun d0(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
