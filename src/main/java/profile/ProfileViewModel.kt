package profile

import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Profile

/** The activity's profile view model (the DI graph's [app.profile.ProfileViewModel]). */
typealias ProfileViewModel = app.profile.ProfileViewModel

/** The signed-in profile as stored, following its changes. */
val ProfileViewModel.profileState: LiveData<Profile> get() = profileEvent
