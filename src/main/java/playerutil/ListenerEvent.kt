package playerutil

/** ListenerSet.Event: one event sent to each listener. */
interface ListenerEvent {
    fun invoke(listener: Any)
}
