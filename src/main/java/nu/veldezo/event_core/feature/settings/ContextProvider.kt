package nu.veldezo.event_core.feature.settings

import android.content.Context

/** The settings screen's context, handed to [app.main.StartupViewModel.onSignedIn] once signed in. */
class ContextProvider(val context: Context)
