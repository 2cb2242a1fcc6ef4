package event.ranking

import androidx.lifecycle.ViewModel
import app.repository.RaceRepository
import app.repository.RankingRepository
import selfie.TemplateService

/** Searching the ranking. Created by the DI graph (SwitchingProvider). */
class SearchRankingViewModel(
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val analytics: TemplateService,
) : ViewModel()
