/*
 * A follower profile; displayName() turns a missing name into an empty string.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class Follower(
    val id: Long,
    val name: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null
) {
    fun displayName(): String = name ?: ""
}
