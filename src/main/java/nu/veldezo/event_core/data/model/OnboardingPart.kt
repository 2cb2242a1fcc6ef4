package nu.veldezo.event_core.data.model

/** The step of an event's onboarding; OnboardingPartAdapter reads and writes it by [key]. */
sealed class OnboardingPart(val key: String) {
    object None : OnboardingPart("none")
    object First : OnboardingPart("first")
    object Second : OnboardingPart("second")
    object Done : OnboardingPart("done")

    /** The part that follows this one for [event], or null when onboarding is over. */
    fun getNextPart(event: Event?): OnboardingPart? = when (this) {
        None -> First
        First -> Second
        Second, Done -> null
    }

    override fun toString(): String = key

    companion object {
        fun fromKey(key: String?): OnboardingPart = when (key) {
            First.key -> First
            Second.key -> Second
            Done.key -> Done
            else -> None
        }
    }
}
