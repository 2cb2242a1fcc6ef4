/*
 * Fetches an event's races, a single race, or one race's points of interest, each keyed by a
 * numeric id; the points of interest come as one PoiCache.
 */
package api

import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path

/** The event backend's races of an event. */
interface RaceApi {
    @GET("events/{eventId}/races")
    suspend fun getRaces(@Path("eventId") eventId: Long): List<Race>

    @GET("races/{id}")
    suspend fun getRace(@Path("id") id: Long): Race

    @GET("races/{id}/pois")
    suspend fun getPois(@Path("id") id: Long): PoiCache
}
