package api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.POST
import retrofit2.http.Path

interface TimelineApi {
    /** Asks the backend to rebuild the timeline under [key] (an event id); answers the rebuilt timeline. */
    @POST("timelines/{key}/refresh")
    suspend fun refreshTimeline(@Path("key") key: String): Timeline
}
