package updates

/** Dispatches queued updates once per posted run; [pending] while a run is posted. */
abstract class UpdateDispatcher {
    @JvmField var pending = false

    abstract fun dispatch()
}
