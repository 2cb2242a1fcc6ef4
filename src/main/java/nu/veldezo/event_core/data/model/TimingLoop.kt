package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType = TimingLoopType.SPLIT,
    val distance: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val hidden: Boolean = false,
    @Json(name = "route_index") val routeIndex: Int? = null,
    /** Markers on the live map wait here for the next passing instead of running past it. */
    @Json(name = "wait_for_passing") val waitForPassing: Boolean = false
) {
    val isFinish: Boolean get() = type == TimingLoopType.FINISH
    val finish: Boolean get() = isFinish
}
