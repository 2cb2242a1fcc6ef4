package scopes

/** A scope whose state [snapshot] copies as it is now. */
fun interface AppCoroutineScope {
    fun snapshot(): Any?
}
