package flags

/** Switches of the account screens: SportID sign-in is on in this app, so a sign-in result is acted on (with an event open or not). */
object FeatureFlags {
    fun isEnabled(): Boolean = true
}
