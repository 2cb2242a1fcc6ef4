package api

import nu.veldezo.event_core.data.model.Timetable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface; its calls come with the repositories that use it. */
interface TimetableApi {
    @GET("participations/{participationId}/timetable")
    suspend fun getTimetable(@Path("participationId") participationId: Long, @Query("event_id") eventId: Long): List<Timetable>
}
