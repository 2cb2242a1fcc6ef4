package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Unknown JSON values read as SPLIT (registered so in the shared Moshi). */
enum class TimingLoopType(val icon: Icon) {
    @Json(name = "start") START(Icon.START),
    @Json(name = "split") SPLIT(Icon.SPLIT),
    @Json(name = "transition") TRANSITION(Icon.TRANSITION),
    @Json(name = "finish") FINISH(Icon.FINISH)
}
