package playerutil

/** ListenerSet.IterationFinishedEvent: runs for each listener once all events of an iteration were sent. */
interface IterationFinishedEvent {
    fun onIterationFinished(listener: Any, flags: FlagSet)
}
