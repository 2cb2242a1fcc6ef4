/*
 * Retrofit suspend calls for participants: lookups by id, name or time, paged lists, PATCH updates
 * of one participant, and the following list. @QueryMap lets callers add query options without new
 * parameters. Calls that return PagedCollection can be continued through getParticipantsPageByUrl.
 */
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
    /** The participant with [id] of the event (the app passes the profile's participant id), e.g. with its passing time. */
    @GET("events/{eventId}/participants/{id}")
    suspend fun getParticipantByBib(@Path("id") id: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    /**
     * This sends the same request as getParticipantByBib. Retrofit fills {id} and {eventId} by
     * annotation name, not by argument order.
     */
    @GET("events/{eventId}/participants/{id}")
    suspend fun getParticipantById(@Path("id") id: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    /**
     * name is a Long, so it goes into the query as its decimal digits.
     */
    @GET("events/{eventId}/participants/name")
    suspend fun getParticipantByName(@Query("name") name: Long, @Path("eventId") eventId: Long, @QueryMap query: Map<String, String>): Participant

    /**
     * There is no event in the path, and the query text is required.
     */
    @GET("participants")
    suspend fun getParticipants(@Query("q") query: String): PagedCollection<Participant>

    /** The first page of the participants of one race (all races for null). */
    @GET("events/{eventId}/participants")
    suspend fun getRaceParticipants(@Path("eventId") eventId: Long, @Query("race_id") raceId: Long?): PagedCollection<Participant>

    /**
     * Retrofit leaves out a null query or page, so both nulls request the unfiltered first page.
     */
    @GET("events/{eventId}/participants")
    suspend fun getParticipantsPage(@Path("eventId") eventId: Long, @Query("q") query: String?, @Query("page") page: Long?): PagedCollection<Participant>

    /**
     * Both timestamps are sent as query values.
     */
    @GET("participants/latest")
    suspend fun fetchLatestParticipant(@Query("since") timestamp: Long, @Query("now") now: Long): Participant

    /**
     * Same parameters as fetchParticipantByTimeAlt; only the path differs.
     */
    @GET("events/{eventId}/participants/by-time")
    suspend fun fetchParticipantByTime(@Path("eventId") eventId: Long, @Query("now") now: Long, @QueryMap params: Map<String, String>): Participant

    @GET("events/{eventId}/participants/by-time/alt")
    suspend fun fetchParticipantByTimeAlt(@Path("eventId") eventId: Long, @Query("now") now: Long, @QueryMap params: Map<String, String>): Participant

    /**
     * The converter writes the map as the request body; the updated participant comes back.
     */
    @PATCH("participants/{id}/pincode")
    suspend fun updatePincode(@Path("id") id: Long, @Body body: Map<String, String?>): Participant

    /**
     * The map's Boolean values are sent as the body; the call returns the updated participant.
     */
    @PATCH("participants/{id}/gps")
    suspend fun updateGpsEnabled(@Path("id") id: Long, @Body body: Map<String, Boolean>): Participant

    @PATCH("participants/{id}/passing-time")
    suspend fun updatePassingTime(@Path("id") id: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant

    /**
     * Answers a single Participant rather than a list of splits.
     */
    @GET("participants/{id}/splits")
    suspend fun fetchParticipantSplits(@Path("id") id: Long): Participant

    /** The participants of the event with [eventId] that the user follows. */
    @GET("events/{eventId}/participants/synced")
    suspend fun fetchSyncedParticipants(@Path("eventId") eventId: Long): List<Participant>

    /**
     * The splits come back as a plain list, with no paging wrapper.
     */
    @GET("events/{eventId}/participants/{id}/splits")
    suspend fun getSplits(@Path("id") id: Long, @Path("eventId") eventId: Long): List<app.repository.ParticipantSplit>

    /** A further page of a participants list, by the link its pagination gives. */
    @GET
    suspend fun getParticipantsPageByUrl(@retrofit2.http.Url url: String): PagedCollection<Participant>

    /**
     * The whole following list comes in one FollowingResponse.
     */
    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long): nu.veldezo.event_core.data.model.FollowingResponse

    /**
     * With a Response return type, an HTTP error does not throw, so the caller must check the
     * status itself.
     */
    @retrofit2.http.DELETE("events/{eventId}/following/{id}")
    suspend fun removeFollower(@Path("eventId") eventId: Long, @Path("id") id: Long): retrofit2.Response<Unit>
}
