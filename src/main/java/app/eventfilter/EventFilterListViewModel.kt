package app.eventfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.EventFilter
import app.repository.EventFilterRepository
import filter.FilterState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Sport

/** The saved event filters. Created by the DI graph (SwitchingProvider). */
class EventFilterListViewModel(
    val eventFilterRepository: EventFilterRepository,
) : ViewModel() {

    val savedFilter: LiveData<EventFilter?> = eventFilterRepository.observeEventFilter()

    /** The filter sheet's choices, saved as the event filter by [saveFilter]. */
    val filter = V_2(FilterState())

    fun toggleSport(sport: Sport) {
        val sports = filter.value?.sports.orEmpty()
        filter.l(FilterState(if (sport in sports) sports - sport else sports + sport))
    }

    fun saveFilter() {
        val sports = filter.value?.sports.orEmpty().toList()
        viewModelScope.launch {
            eventFilterRepository.saveEventFilter((savedFilter.value ?: EventFilter()).copy(sports = sports))
        }
    }
}
