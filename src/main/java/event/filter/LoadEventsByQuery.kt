/*
 * Searches by query in viewModelScope. On success it stores the returned pagination and items; a
 * failed result leaves both unchanged.
 */
package event.filter

import androidx.lifecycle.viewModelScope
import app.ui2.appendToLiveList
import kotlinx.coroutines.launch

fun EventFilterViewModel.loadEventsByQuery(query: String) = viewModelScope.launch {
    eventRepository.searchEvents(query).getOrNull()?.let {
        filter = it.pagination
        // Results replace the current list.
        presetsLiveData.value = it.items
    }
}
