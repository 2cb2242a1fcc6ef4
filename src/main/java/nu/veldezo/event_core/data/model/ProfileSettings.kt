package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Account settings of the signed-in profile. */
data class ProfileSettings(
    val token: String? = null,
    @Json(name = "verification_dismissed") val verificationDismissed: Boolean? = null,
    /** The label the account is shown under; empty or missing when none was set. */
    val label: String? = null
)
