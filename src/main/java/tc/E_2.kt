package tc

/** Preconditions under its R8 name: u(message, condition) = checkState. */
object E_2 {
    @JvmStatic
    fun u(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
