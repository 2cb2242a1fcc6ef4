package bc

/** ArraysKt under its R8 name: [g0] is listOf(*elements). */
object m_2 {
    @JvmStatic
    fun <T> g0(elements: Array<out T>): List<T> = elements.toList()
}
