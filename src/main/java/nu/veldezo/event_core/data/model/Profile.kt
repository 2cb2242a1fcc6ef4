package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@Entity(tableName = "profile")
data class Profile(
    @PrimaryKey val id: Long,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    val email: String? = null,
    @Json(name = "date_of_birth") val birthDate: LocalDate? = null,
    val gender: Gender? = null,
    @Json(name = "country") val nationality: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean = false,
    @Json(name = "is_verified") val isVerified: Boolean = false,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    val participant: Participant? = null,
    val settings: ProfileSettings? = null,
    /** False for a deactivated account; events are only loaded for an active profile. */
    @Json(name = "is_active") val isActive: Boolean = true
) {
    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    fun initials(): String =
        listOfNotNull(firstName, lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")

    /** A private account is guarded by a PIN code, which others need to follow it. */
    val hasPinCode: Boolean get() = isPrivate

    /** The name shown for the profile. */
    val name: String get() = fullName()

    /** A profile without an account (no e-mail address): made for the device only. */
    val anonymous: Boolean get() = email == null
}
