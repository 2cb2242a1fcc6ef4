package event.ranking

import androidx.lifecycle.ViewModel
import app.repository.RaceRepository
import app.repository.RankingRepository

/** The ranking of a race. Created by the DI graph (SwitchingProvider). */
class RankingViewModel(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
