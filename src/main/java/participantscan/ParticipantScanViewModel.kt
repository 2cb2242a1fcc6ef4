package participantscan

import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import app.repository.ParticipantRepository

/** Scanning a participant's code. Created by the DI graph (SwitchingProvider). */
class ParticipantScanViewModel(
    val participantRepository: ParticipantRepository,
    val appPreferences: AppPreferences,
) : ViewModel()
