package app.viewmodel2

import nu.veldezo.event_core.R

/** What the GPS setup page shows: title, tint colour, description and button text (resource ids). */
sealed interface ProfileSetupState {
    val title: Int
    val color: Int
    val description: Int
    val buttonText: Int
}

/** A permission still to be granted: the location permission first, then background location. */
enum class PendingState(
    override val title: Int,
    override val description: Int,
    override val buttonText: Int,
) : ProfileSetupState {
    LOCATION(R.string.location_permission_title, R.string.location_permission_message, R.string.location_permission_button),
    BACKGROUND(R.string.background_location_title, R.string.background_location_message, R.string.background_location_button);

    override val color: Int get() = R.color.live_pending

    companion object {
        /** Background location is granted in the system settings. */
        val LOCATION_OFF get() = BACKGROUND

        /** The location permission is asked for. */
        val PERMISSION_MISSING get() = LOCATION
    }
}

/** Everything is granted. */
class GrantedSetupState(
    override val title: Int,
    override val description: Int,
    override val color: Int,
    override val buttonText: Int,
) : ProfileSetupState

/** The GPS setup page's state under the names its continue button uses. */
typealias GpsState = ProfileSetupState
typealias GpsIssue = PendingState
typealias GpsGranted = GrantedSetupState
