package nu.veldezo.event_core.feature.events_overview

import app.main.StartupViewModel

/** Resets the activity's event selection once a screen has taken it, so no later observer gets it again. */
internal fun StartupViewModel.clear() {
    eventSelectedEvent.value = null
}
