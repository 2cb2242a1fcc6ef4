package following

import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository
import selfie.TemplateService

/** The participants the user follows. Created by the DI graph (SwitchingProvider). */
class FollowingViewModel(
    val participantRepository: ParticipantRepository,
    val analytics: TemplateService,
) : ViewModel()
