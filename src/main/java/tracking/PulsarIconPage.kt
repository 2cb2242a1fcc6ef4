package tracking

import nu.veldezo.event_core.R
import status.TrackingStatus

/** No live status to show: the participant is hidden or has finished. */
object PulsarIconPage : TrackingStatus(R.color.caption, R.drawable.ic_live_dot)
