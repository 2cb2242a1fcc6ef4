package api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit interface; its calls come with the repositories that use it. */
interface LiveApi {
    @GET("events/{eventId}/live-passings")
    suspend fun getLivePassings(@Path("eventId") eventId: Long): List<LivePassing>
}
