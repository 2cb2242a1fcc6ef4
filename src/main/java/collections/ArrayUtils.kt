package collections

object ArrayUtils {
    /** The element at [index], or null when [index] is outside [array]. */
    @JvmStatic
    fun <T> getOrNull(index: Int, array: Array<out T>): T? = array.getOrNull(index)
}
