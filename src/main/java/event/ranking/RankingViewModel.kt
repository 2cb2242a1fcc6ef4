package event.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.repository.RankingRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/** The ranking of a race. Created by the DI graph (SwitchingProvider). */
class RankingViewModel(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository,
) : ViewModel() {

    /** The current event's races, to choose the ranking from. */
    val races: LiveData<List<Race>> = raceRepository.observeRaces()

    /** The race whose ranking is shown, null before one is chosen. */
    val selectedRace = MutableLiveData<Long?>()

    /** The ranked participants of the selected race, best first. */
    val ranking = MutableLiveData<List<Participant>>()

    val loading = MutableLiveData(false)

    init {
        viewModelScope.launch { raceRepository.refreshRaces() }
    }

    fun selectRace(raceId: Long) {
        selectedRace.value = raceId
    }
}
