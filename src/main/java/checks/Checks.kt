package checks

object Checks {
    /** Fails with [message] unless [condition]. */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
