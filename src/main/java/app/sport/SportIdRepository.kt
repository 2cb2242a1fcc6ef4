package app.sport

import android.support.v4.media.session.b_2
import app.registration.SignInState
import network.json.Resource
import nu.veldezo.sportid.data.model.UserToken
import preferences.UserPreferences
import retrofit2.HttpException
import retrofit2.Response

/** The SportID account calls; a successful log-in or registration keeps its token and signs in. */
class SportIdRepository(private val api: SportIdApi) {

    suspend fun login(email: String, password: String): Resource<UserToken> =
        b_2.h { api.login(mapOf("email" to email, "password" to password)) }.also(::signIn)

    suspend fun register(fields: Map<String, Any?>): Resource<UserToken> =
        b_2.h { api.register(fields) }.also(::signIn)

    suspend fun resetPassword(email: String): Resource<Unit> =
        b_2.h { accepted(api.resetPassword(mapOf("email" to email))) }

    suspend fun sendValidationMail(email: String): Resource<Unit> =
        b_2.h { accepted(api.sendValidationMail(mapOf("email" to email))) }

    /** Sets the account's password to [newPassword], given its [currentPassword]. */
    suspend fun changePassword(email: String, currentPassword: String, newPassword: String): Resource<Unit> =
        b_2.h { accepted(api.changePassword(mapOf("email" to email, "current_password" to currentPassword, "new_password" to newPassword))) }

    /** Submits the account's image [imageId] as its [type] ("account" or "location") image. */
    suspend fun submitImage(type: String, imageId: Long): Resource<Unit> =
        b_2.h { accepted(api.submitImage(imageId, mapOf("type" to type))) }

    /** A call answered without a body: an error status fails it as Retrofit fails the others. */
    private fun accepted(response: Response<Unit>) {
        if (!response.isSuccessful) throw HttpException(response)
    }

    private fun signIn(result: Resource<UserToken>) {
        val token = b_2.s(result) ?: return
        UserPreferences.token = token.a?.accessToken
        SignInState.update(true)
    }
}
