/*
 * A participant's latest passing: its distance in metres (Participant shows it divided by 1000 as
 * km), its time, and its duration when known.
 */
package nu.veldezo.event_core.data.model

import java.time.Duration
import java.time.ZonedDateTime

data class LastPassing(
    val distance: Double,
    val timestamp: ZonedDateTime,
    val duration: Duration?
)
