package following

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant
import selfie.TemplateService

/** The participants the user follows. Created by the DI graph (SwitchingProvider). */
class FollowingViewModel(
    val participantRepository: ParticipantRepository,
    val analytics: TemplateService,
) : ViewModel() {

    /** The followed participants as stored on this device. */
    val followed: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()
}
