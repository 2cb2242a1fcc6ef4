/*
 * Retrofit suspend calls for the signed-in user's profile and for other profiles. Each write
 * returns the updated Profile, except logout.
 */
package api

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path

/** The event backend's user profile. */
interface ProfileApi {
    @GET("profile")
    suspend fun fetchProfile(): Profile

    /**
     * Sends the same request as fetchProfile.
     */
    @GET("profile")
    suspend fun fetchCurrentProfile(): Profile

    @GET("profiles/{id}")
    suspend fun fetchProfileById(@Path("id") id: Long): Profile

    @POST("profile")
    suspend fun createProfile(@Body body: Map<String, String?>): Profile

    @PATCH("profile")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): Profile

    /**
     * The body comes first and the id second; Retrofit binds each by its annotation.
     */
    @PATCH("profiles/{id}")
    suspend fun updateProfileForOwner(@Body body: Map<String, @JvmSuppressWildcards Any?>, @Path("id") id: Long): Profile

    @PATCH("profile/settings")
    suspend fun updateSettings(@Body body: Map<String, @JvmSuppressWildcards Any?>): Profile

    @POST("profile/logout")
    suspend fun logout()

    @GET("profiles")
    suspend fun fetchProfiles(): List<Profile>

    @GET("profile/participants")
    suspend fun fetchSecondaryParticipants(): List<nu.veldezo.event_core.data.model.Participant>

    /**
     * The avatar part carries its own name and headers; the updated profile is returned.
     */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(@Part avatar: okhttp3.MultipartBody.Part): Profile
}
