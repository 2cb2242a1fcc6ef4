package futures

/** Starts the work a future waits on; the result goes to the completer. Returns a tag for debugging, or null. */
interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any?
}
