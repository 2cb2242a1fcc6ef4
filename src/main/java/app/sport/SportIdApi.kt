package app.sport

import nu.veldezo.sportid.data.model.UserToken
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The SportID account backend: log in, register, reset and validation mails. */
interface SportIdApi {
    @POST("account/login")
    suspend fun login(@Body body: Map<String, String>): UserToken

    @POST("account/register")
    suspend fun register(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserToken

    @POST("account/reset-password")
    suspend fun resetPassword(@Body body: Map<String, String>)

    @POST("account/validation-mail")
    suspend fun sendValidationMail(@Body body: Map<String, String>)

    @POST("account/images/{id}")
    suspend fun submitImage(@Path("id") imageId: Long, @Body body: Map<String, String>)
}
