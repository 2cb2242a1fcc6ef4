package app.main

import app.extensions.Destinations
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors

/** The analytics the main screen logs screen views and user properties with. */
val StartupViewModel.analyticsLogger get() = analyticsHelper

/** The notification permission was granted: push registration can go ahead. */
fun StartupViewModel.onPermissionGranted() = registerForPush()

/** The detail sheet of this participant, in its own event (or the current one). */
fun Participant.directions() = Destinations.create(4, eventId ?: AppColors.eventId(), id)
