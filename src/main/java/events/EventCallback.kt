package events

/** An event handed to one destination (a listener) at a time. */
interface EventCallback {
    fun invoke(destination: Any)
}
