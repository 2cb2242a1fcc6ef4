package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.data.model.ProfileRole

/** The roles the setup's role step offers, each stored as the profile role it stands for. */
enum class FIAUserRole(val profileRole: ProfileRole) {
    Participant(ProfileRole.PARTICIPANT),
    Guardian(ProfileRole.SUPPORTER),
    TrackingOnly(ProfileRole.VOLUNTEER);

    companion object {
        fun of(role: ProfileRole?): FIAUserRole? = values().firstOrNull { it.profileRole == role }
    }
}
