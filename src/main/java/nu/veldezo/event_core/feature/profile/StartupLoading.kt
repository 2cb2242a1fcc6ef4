package nu.veldezo.event_core.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.main.StartupViewModel

/** Each write of the stored profile (a refresh coming back) ends a loading round: it emits false. */
val StartupViewModel.loading: LiveData<Boolean> get() = profileRepository.observeProfile().map { false }
