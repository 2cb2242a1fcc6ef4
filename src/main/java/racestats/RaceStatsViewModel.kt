package racestats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.RaceRepository

/** The statistics of one race. Created by the DI graph (SwitchingProvider). */
class RaceStatsViewModel(
    val handle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel()
