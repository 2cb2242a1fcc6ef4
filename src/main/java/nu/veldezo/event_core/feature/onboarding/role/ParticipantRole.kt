package nu.veldezo.event_core.feature.onboarding.role

import nu.veldezo.event_core.data.model.ProfileRole

/** The onboarding's role choices in toggle order, with the profile role each one is stored as. */
enum class ParticipantRole(val profileRole: ProfileRole?) {
    PARTICIPANT(ProfileRole.PARTICIPANT),
    OBSERVER(ProfileRole.SUPPORTER),
    ORGANISER(ProfileRole.VOLUNTEER),
    OTHER(null),
}
