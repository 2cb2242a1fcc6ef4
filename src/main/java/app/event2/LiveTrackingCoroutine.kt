package app.event2

import android.support.v4.media.session.b_2
import app.registration.SignInState as UserSession
import kotlinx.coroutines.delay
import nu.veldezo.event_core.global.Feature

// Refreshes the profile when signed in, then syncs participants if live tracking is enabled.
suspend fun EventViewModel.trackLiveEvent() {
    // The profile refresh runs before the feature check, so it happens even when live tracking is
    // off.
    if (UserSession.isLoggedIn()) b_2.s(profileRepository.refreshProfile())
    if (!Feature.LIVE_TRACKING.isEnabled()) {
        return
    }
    // Waits 500 ms before syncing participants.
    delay(500L)
    b_2.s(participantsRepository.syncParticipants())
}
