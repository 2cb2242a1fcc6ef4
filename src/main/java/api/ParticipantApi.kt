package api

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The event backend's participants of an event. */
interface ParticipantApi {
    @GET("events/{eventId}/participants/start_number/{bib}")
    suspend fun getParticipantByBib(@Path("bib") bib: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    @GET("events/{eventId}/participants/{id}")
    suspend fun getParticipantById(@Path("id") id: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    @GET("events/{eventId}/participants/name")
    suspend fun getParticipantByName(@Query("name") name: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    @GET("participants")
    suspend fun getParticipants(@Query("q") query: String): PagedCollection<Participant>

    @GET("events/{eventId}/participants")
    suspend fun getParticipantsPage(@Path("eventId") eventId: Long, @Query("q") query: String?, @Query("page") page: Long?): PagedCollection<Participant>

    @GET("participants/latest")
    suspend fun fetchLatestParticipant(@Query("since") timestamp: Long, @Query("now") now: Long): Participant

    @GET("events/{eventId}/participants/by-time")
    suspend fun fetchParticipantByTime(@Path("eventId") eventId: Long, @Query("now") now: Long, @QueryMap params: Map<String, String>): Participant

    @GET("events/{eventId}/participants/by-time/alt")
    suspend fun fetchParticipantByTimeAlt(@Path("eventId") eventId: Long, @Query("now") now: Long, @QueryMap params: Map<String, String>): Participant

    @PATCH("participants/{id}/pincode")
    suspend fun updatePincode(@Path("id") id: Long, @Body body: Map<String, String?>): Participant

    @PATCH("participants/{id}/gps")
    suspend fun updateGpsEnabled(@Path("id") id: Long, @Body body: Map<String, Boolean>): Participant

    @PATCH("participants/{id}/passing-time")
    suspend fun updatePassingTime(@Path("id") id: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant

    @GET("participants/{id}/splits")
    suspend fun fetchParticipantSplits(@Path("id") id: Long): Participant

    @GET("participants/{id}/synced")
    suspend fun fetchSyncedParticipants(@Path("id") id: Long): List<Participant>

    @GET("events/{eventId}/participants/{id}/splits")
    suspend fun getSplits(@Path("id") id: Long, @Path("eventId") eventId: Long): List<app.repository.ParticipantSplit>

    /** A further page of a participants list, by the link its pagination gives. */
    @GET
    suspend fun getParticipantsPageByUrl(@retrofit2.http.Url url: String): PagedCollection<Participant>

    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long): nu.veldezo.event_core.data.model.FollowingResponse

    @retrofit2.http.DELETE("events/{eventId}/following/{id}")
    suspend fun removeFollower(@Path("eventId") eventId: Long, @Path("id") id: Long)
}
