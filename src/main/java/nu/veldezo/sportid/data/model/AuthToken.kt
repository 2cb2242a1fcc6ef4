/*
 * The token answer read from snake_case JSON; only the access token lacks a default.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

data class AuthToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null
)
