/*
 * restoreFilter is called before the fetch reads filterFlow.value. The list is replaced only on
 * success, and loadPresets runs either way.
 */
package event.filter

import androidx.lifecycle.viewModelScope
import app.ui2.appendToLiveList
import app.ui2.clearLiveList
import kotlinx.coroutines.launch

fun EventFilterViewModel.loadFirstPage() = viewModelScope.launch {
    restoreFilter()
    eventRepository.fetchEvents(filterFlow.value).getOrNull()?.let {
        presetsLiveData.clearLiveList()
        filter = it.pagination
        presetsLiveData.appendToLiveList(it.items)
    }
    loadPresets()
}
