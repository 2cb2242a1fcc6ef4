/*
 * Retrofit call for one article of an event; both ids fill the URL path.
 */
package api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

interface ArticleApi {
    @GET("events/{eventId}/articles/{id}")
    suspend fun getArticle(@Path("id") id: Long, @Path("eventId") eventId: Long): Article
}
