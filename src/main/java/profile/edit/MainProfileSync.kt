package profile.edit

import app.main.StartupViewModel
import java.lang.ref.WeakReference
import navigation.ParticipantNavigation
import nu.veldezo.event_core.feature.main.MainActivity

private var mainActivityRef: WeakReference<MainActivity>? = null

/** The main screen while it is shown (held weakly); null when none was registered. */
var ParticipantNavigation.mainActivity: MainActivity?
    get() = mainActivityRef?.get()
    set(value) {
        mainActivityRef = value?.let(::WeakReference)
    }

val MainActivity.mainViewModel: StartupViewModel get() = viewModel

/** Fetches the profile again and stores it; [force] is the refresh the sync asks for. */
suspend fun StartupViewModel.refreshProfile(@Suppress("UNUSED_PARAMETER") force: Boolean) {
    profileRepository.refreshProfile()
}
