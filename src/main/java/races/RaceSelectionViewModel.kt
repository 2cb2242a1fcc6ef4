package races

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.ui5.RaceListItem
import kotlinx.coroutines.launch

/** Picking one of the event's races: the races, the one named by "raceId" marked. Created by the DI graph (SwitchingProvider). */
class RaceSelectionViewModel(
    val handle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel() {

    val races: LiveData<List<RaceListItem>> = raceRepository.observeRaces().map { races ->
        val selected = handle.get<Long>("raceId") ?: -1L
        races.map { RaceListItem(it, it.id == selected) }
    }

    init {
        viewModelScope.launch { raceRepository.refreshRaces() }
    }
}
