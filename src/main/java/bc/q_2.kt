package bc

/** CollectionsKt under its R8 name: [W0] a list of an iterable's items. */
object q_2 {
    @JvmStatic
    fun <T> W0(items: Iterable<T>): List<T> = items.toList()
}
