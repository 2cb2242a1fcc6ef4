package errors

/** Builds one throwable from the remaining items of an iterator: the first is thrown, the rest are attached as suppressed. */
object ErrorFactory {
    @JvmStatic
    fun fromIterator(it: Iterator<*>): Throwable {
        val first = it.next()
        val error = first as? Throwable ?: IllegalStateException(first.toString())
        while (it.hasNext()) {
            val next = it.next()
            error.addSuppressed(next as? Throwable ?: IllegalStateException(next.toString()))
        }
        return error
    }
}
