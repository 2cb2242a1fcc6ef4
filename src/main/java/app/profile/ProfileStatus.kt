package app.profile

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

/**
 * The refreshed profile and the event it was refreshed for, carrying the profile's settings for
 * that event. A profile is complete once it has a name and a role for the event.
 */
sealed class ProfileStatus(val profile: Profile, val event: Event) {
    companion object {
        fun of(profile: Profile, event: Event?): ProfileStatus {
            val withSettings = (event ?: Event(id = -1L, name = "")).copy(settings = profile.eventSettings)
            val complete = !profile.firstName.isNullOrEmpty() && !profile.lastName.isNullOrEmpty() &&
                profile.eventSettings?.role != null
            return if (complete) CompleteProfile(profile, withSettings) else IncompleteProfile(profile, withSettings)
        }
    }
}

class IncompleteProfile(profile: Profile, event: Event) : ProfileStatus(profile, event)

class CompleteProfile(profile: Profile, event: Event) : ProfileStatus(profile, event)
