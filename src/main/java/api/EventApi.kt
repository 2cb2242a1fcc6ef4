package api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The event backend's events. */
interface EventApi {
    @GET("events")
    suspend fun fetchEvents(): PagedCollection<Event>

    /** [query] is the Base64 of the search text, or null for all events. */
    @GET("events/search")
    suspend fun searchEvents(@Query("q") query: String?, @Query("limit") limit: Int): PagedCollection<Event>

    @GET("events/{id}")
    suspend fun fetchEvent(@Path("id") id: Long): Event

    @GET("events/{id}")
    suspend fun getEvent(@Path("id") id: Long): Event

    @GET("events/{slug}/participants")
    suspend fun getParticipants(@Path("slug") slug: String): PagedCollection<Participant>

    @GET("events/{id}/live")
    suspend fun fetchLiveEvent(@Path("id") id: Long): Event

    @GET("events/today")
    suspend fun fetchTodayEvents(): List<Event>

    @GET("explore/header")
    suspend fun fetchExploreHeader(): ExploreHeaderComponent

    /** Events matching a filter: [query] is plain search text, [sports] the sports' JSON names. */
    @GET("events")
    suspend fun filterEvents(@Query("q") query: String?, @Query("sport") sports: List<String>): PagedCollection<Event>

    @GET("events/{eventId}/sponsors")
    suspend fun getSponsors(@Path("eventId") eventId: Long): List<Sponsor>

    /** A further page of an events list, by the link its pagination gives. */
    @GET
    suspend fun fetchEventsPage(@retrofit2.http.Url url: String): PagedCollection<Event>
}
