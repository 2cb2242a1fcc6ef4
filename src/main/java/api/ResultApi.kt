package api

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** Retrofit interface; its calls come with the repositories that use it. */
interface ResultApi {
    /** One page of a race's ranking, narrowed by the filter's query parameters. */
    @GET("events/{eventId}/races/{raceId}/ranking")
    suspend fun getRanking(
        @Path("eventId") eventId: Long,
        @Path("raceId") raceId: Long,
        @QueryMap filter: Map<String, String>,
    ): RankingPagedCollection<Participant>
}
