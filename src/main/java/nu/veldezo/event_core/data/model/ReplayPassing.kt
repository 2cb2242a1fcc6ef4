package nu.veldezo.event_core.data.model

import java.time.Duration
import java.time.ZonedDateTime

/** A passing as the race replay plays it back. */
data class ReplayPassing(
    val participantId: Long,
    val timingLoopId: Long,
    val distance: Double,
    val time: ZonedDateTime,
    val duration: Duration
)
