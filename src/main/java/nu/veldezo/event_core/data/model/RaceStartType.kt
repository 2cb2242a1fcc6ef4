/*
 * How a race's times are started: gun time or chip time.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class RaceStartType {
    @Json(name = "guntime") GUNTIME,
    @Json(name = "chiptime") CHIPTIME
}
