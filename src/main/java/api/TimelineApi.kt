package api

import retrofit2.http.POST
import retrofit2.http.Path

interface TimelineApi {
    /** Asks the backend to rebuild the timeline under [key]; the answer carries nothing. */
    @POST("timelines/{key}/refresh")
    suspend fun refreshTimeline(@Path("key") key: String)
}
