package flags

import nu.veldezo.event_core.util.AppColors

/** Switches of the account screens: the sign-in result is acted on while an event is open. */
object FeatureFlags {
    fun isEnabled(): Boolean = AppColors.isEnabled()
}
