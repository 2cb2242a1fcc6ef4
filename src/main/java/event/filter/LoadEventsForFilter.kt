/*
 * Fetches events for the given filter. Only on success is the list cleared, the pagination stored
 * and the new items appended, so a failure keeps the old list.
 */
package event.filter

import androidx.lifecycle.viewModelScope
import app.ui2.appendToLiveList
import app.ui2.clearLiveList
import app.ui5.EventFilter
import kotlinx.coroutines.launch

fun EventFilterViewModel.loadEventsForFilter(eventFilter: EventFilter) = viewModelScope.launch {
    eventRepository.fetchEvents(eventFilter).getOrNull()?.let {
        presetsLiveData.clearLiveList()
        filter = it.pagination
        presetsLiveData.appendToLiveList(it.items)
    }
}
