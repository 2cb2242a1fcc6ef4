package races

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.RaceRepository

/** Picking one of the event's races. Created by the DI graph (SwitchingProvider). */
class RaceSelectionViewModel(
    val handle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel()
