package app.profile

import nu.veldezo.event_core.data.model.Profile

/** The profile fetched from the backend and stored as the current one. */
data class ProfileFetched(val profile: Profile)
