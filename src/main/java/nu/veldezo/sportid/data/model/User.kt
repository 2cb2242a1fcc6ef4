/*
 * A SportID user read from JSON; only the id has no default.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

data class User(
    val id: Long,
    val email: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null
)
