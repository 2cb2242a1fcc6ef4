package api

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The event backend's notifications of the current profile. */
interface NotificationsApi {
    @GET("events/{eventId}/notifications")
    suspend fun getNotifications(@Path("eventId") eventId: String, @Query("page") page: Int?): PagedCollection<Notification>

    @GET("notifications/unread-count")
    suspend fun getUnreadCount(@Query("event_id") eventId: Long): UnreadCount

    @POST("notifications/{id}/read")
    suspend fun markAsRead(@Path("id") id: Long)
}

/** Number of notifications the profile has not read yet. */
data class UnreadCount(val count: Int)
