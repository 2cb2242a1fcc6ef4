/*
 * Counts of a race's participants by progress; missing counts read as zero.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class RaceStats(
    val participants: Int = 0,
    val started: Int = 0,
    val finished: Int = 0,
    @Json(name = "did_not_finish") val didNotFinish: Int = 0
)
