package rankingpager

import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository
import selfie.TemplateService

/** The ranking pages. Created by the DI graph (SwitchingProvider). */
class RankingPagerViewModel(
    val participantRepository: ParticipantRepository,
    val analytics: TemplateService,
) : ViewModel()
