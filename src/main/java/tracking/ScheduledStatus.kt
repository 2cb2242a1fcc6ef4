package tracking

import nu.veldezo.event_core.R
import status.TrackingStatus

/** Not started yet: the scheduled start time is shown. */
object ScheduledStatus : TrackingStatus(R.color.caption, R.drawable.ic_clock)
