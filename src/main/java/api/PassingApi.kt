package api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit interface; its calls come with the repositories that use it. */
interface PassingApi {
    @GET("events/{eventId}/passings")
    suspend fun getPassings(@Path("eventId") eventId: Long): List<LivePassing>

    @GET("events/{eventId}/participants/{id}/passings")
    suspend fun getParticipantPassings(@Path("eventId") eventId: Long, @Path("id") participantId: Long): List<LivePassing>
}
