package app.sport

import nu.veldezo.sportid.data.model.UserToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The SportID account backend: log in, register, reset and validation mails. The calls without a body answer 204, hence Response<Unit>. */
interface SportIdApi {
    @POST("account/login")
    suspend fun login(@Body body: Map<String, String>): UserToken

    @POST("account/register")
    suspend fun register(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserToken

    @POST("account/reset-password")
    suspend fun resetPassword(@Body body: Map<String, String>): Response<Unit>

    @POST("account/validation-mail")
    suspend fun sendValidationMail(@Body body: Map<String, String>): Response<Unit>

    @POST("account/images/{id}")
    suspend fun submitImage(@Path("id") imageId: Long, @Body body: Map<String, String>): Response<Unit>

    @POST("account/change-password")
    suspend fun changePassword(@Body body: Map<String, String>): Response<Unit>
}
