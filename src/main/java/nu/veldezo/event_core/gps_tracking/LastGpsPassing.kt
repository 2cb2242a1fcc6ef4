package nu.veldezo.event_core.gps_tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

/** The passing a GPS session starts from: the timing loop, when it was passed and the distance there. */
data class LastGpsPassing(val loop: TimingLoop, val time: ZonedDateTime, val distance: Double)
