package api

import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

/** The event backend's dashboard shortcuts of an event. */
interface ShortcutApi {
    @GET("events/{eventId}/shortcuts")
    suspend fun getShortcuts(@Path("eventId") eventId: Long): List<Shortcut>
}
