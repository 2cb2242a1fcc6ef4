package sheet

/** Drives a bottom sheet's settle to [targetState]; [posted] while a step is queued. */
class SettleTracker(@JvmField val behavior: BottomSheetBehavior<*>) {
    @JvmField var posted = false
    @JvmField var targetState = 0

    fun settleToState(state: Int) {
        targetState = state
        behavior.N(state)
    }
}
