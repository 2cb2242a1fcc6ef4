package app.profile

import navigation.ParticipantNavigation

/** The signed-in session of the running main screen, which sets [current] while it is shown. */
class ProfileSession(val sessionManager: Refresher?) {
    fun interface Refresher {
        suspend fun refresh(force: Boolean)
    }
}

private var currentSession: ProfileSession? = null

var ParticipantNavigation.current: ProfileSession?
    get() = currentSession
    set(value) {
        currentSession = value
    }
