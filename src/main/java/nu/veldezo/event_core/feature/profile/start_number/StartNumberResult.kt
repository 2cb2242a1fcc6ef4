package nu.veldezo.event_core.feature.profile.start_number

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.main.StartupViewModel

/** The start number of the stored profile's own participant (null while no profile is stored: the DAO's nullable view). */
val StartupViewModel.startNumberResult: LiveData<String?> get() = profileRepository.profile.map { it?.participant?.startNumber }
