package k7

/** R8-merged null check: i(value) throws when [value] is null. */
object A_2 {
    @JvmStatic
    fun i(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
