package tracking

import nu.veldezo.event_core.R
import status.TrackingStatus

/** Racing: followed live by its passings. */
object LiveTracking : TrackingStatus(R.color.live_recent, R.drawable.ic_live_dot)
