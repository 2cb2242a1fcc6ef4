package app.profile

import nu.veldezo.event_core.data.model.Profile

/** The profile as the backend returned it after an update, stored as the current one. */
data class ProfileRefreshed(val profile: Profile)
