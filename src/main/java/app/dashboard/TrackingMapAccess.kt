package app.dashboard

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import status.TrackingStatus

/** The live map's ViewModel (the fragment's trackingViewModel). */
internal val TrackingMapFragment.viewModel get() = trackingViewModel

/** What the participant's live map marker shows (its tracking status). */
internal fun Participant.status(): TrackingStatus = trackingStatus()
