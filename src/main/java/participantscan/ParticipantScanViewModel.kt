package participantscan

import androidx.lifecycle.ViewModel
import app.json.JsonMapper
import app.repository.ParticipantRepository

/** Scanning a participant's code. Created by the DI graph (SwitchingProvider). */
class ParticipantScanViewModel(
    val participantRepository: ParticipantRepository,
    val jsonMapper: JsonMapper,
) : ViewModel()
