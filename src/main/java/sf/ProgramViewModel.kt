/*
 * Fetches the event's races for the programme sheet and exposes them as ProgramUiState LiveData:
 * Loading first, then Success with the races sorted by start time, or Error.
 */
package sf

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.network.Status
import sponsor.ViewAnalytics

/** The event's programme: its races in start order, fetched when the sheet opens. */
class ProgramViewModel(
    private val raceRepository: RaceRepository,
    val analytics: ViewAnalytics,
) : ViewModel() {

    val uiState: LiveData<ProgramUiState> = liveData {
        emit(ProgramUiState.Loading)
        val result = raceRepository.fetchRace()
        val races = result.data
        // A SUCCESS status with null data still gives Error, so Success always holds a list.
        emit(if (result.status == Status.SUCCESS && races != null) ProgramUiState.Success(races.sortedBy { it.startTime }) else ProgramUiState.Error)
    }
}

sealed class ProgramUiState {
    data object Loading : ProgramUiState()
    data class Success(val races: List<Race>) : ProgramUiState()
    data object Error : ProgramUiState()
}
