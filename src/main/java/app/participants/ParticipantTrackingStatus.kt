package app.participants

import app.ui5.TrackingStatus
import nu.veldezo.event_core.data.model.Participant

/** The participant's live-tracking state as the participant rows show it. */
fun Participant.status(): TrackingStatus = when (trackingStatus()) {
    tracking.LiveTracking -> TrackingStatus.ACTIVE
    tracking.ScheduledStatus -> TrackingStatus.SCHEDULED
    else -> TrackingStatus.INACTIVE
}
