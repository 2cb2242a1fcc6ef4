/*
 * Retrofit calls for an event's selfies: fetch the overlay, upload a photo as multipart, and
 * delete one selfie.
 */
package api

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** Retrofit interface; its calls come with the repositories that use it. */
interface ImageApi {
    @GET("events/{id}/selfie-overlay")
    suspend fun fetchSelfieOverlay(@Path("id") eventId: Long): SelfieOverlay

    @Multipart
    @POST("events/{id}/selfies")
    suspend fun uploadSelfie(
        @Path("id") eventId: Long,
        @Part image: MultipartBody.Part,
        @Part("allowed_to_use") allowedToUse: Boolean
    )

    /**
     * There is no response body to read; a non-2xx status surfaces as an exception thrown from the
     * suspend call.
     */
    @DELETE("events/{id}/selfies/{selfieId}")
    suspend fun removeSelfie(@Path("id") eventId: Long, @Path("selfieId") selfieId: Long)
}
