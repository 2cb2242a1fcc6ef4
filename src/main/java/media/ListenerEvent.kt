package media

/** An event delivered to each listener of a listener set. */
interface ListenerEvent {
    fun invoke(p1: Any?)
}
