package state

/** Gives its value as it is now. */
fun interface ValueSource {
    fun current(): Any?
}
