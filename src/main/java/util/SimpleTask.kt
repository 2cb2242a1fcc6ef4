package util

/** A task that does nothing, for callers that need a Runnable to pass (e.g. an ignored failure). */
class SimpleTask(private val id: Int) : Runnable {
    override fun run() {}
}
