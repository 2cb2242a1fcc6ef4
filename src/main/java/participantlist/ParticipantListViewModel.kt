package participantlist

import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository

/** A list of the event's participants. Created by the DI graph (SwitchingProvider). */
class ParticipantListViewModel(
    val participantRepository: ParticipantRepository,
) : ViewModel()
