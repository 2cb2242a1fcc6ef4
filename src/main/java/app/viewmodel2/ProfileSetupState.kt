package app.viewmodel2

import nu.veldezo.event_core.R

/** What the GPS setup page shows: title, tint colour, description and button text (resource ids). */
sealed interface ProfileSetupState {
    val title: Int
    val color: Int
    val description: Int
    val buttonText: Int
}

/** What is still missing: location services first (LOCATION), then the location permission (BACKGROUND). */
enum class PendingState(
    override val title: Int,
    override val description: Int,
    override val buttonText: Int,
) : ProfileSetupState {
    LOCATION(R.string.location_off_title, R.string.profile6_gps_location_off, R.string.location_off_button),
    BACKGROUND(R.string.location_permission_title, R.string.profile6_gps_permission, R.string.profile6_gps_allow);

    override val color: Int get() = R.color.live_pending

    companion object {
        /** Location services are off: the continue button opens their settings. */
        val LOCATION_OFF get() = LOCATION

        /** The location permission is asked for. */
        val PERMISSION_MISSING get() = BACKGROUND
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
