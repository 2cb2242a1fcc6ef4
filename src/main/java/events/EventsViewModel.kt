package events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import app.ui.SyncParticipants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsFilter
import nu.veldezo.shared.data.model.Pagination

/** A paged list of events under a filter mode, which scrolls once to the events of today. */
class EventsViewModel(private val eventRepository: EventRepository) : ViewModel() {
    val events = MutableStateFlow<List<Event>>(emptyList())
    var pagination: Pagination? = null
    val mode = MutableStateFlow(EventsFilter.ALL)

    /** Set once the list has been scrolled to the current date. */
    var scrolledToCurrent = false
    val scrollPosition = MutableLiveData<Int>()

    fun loadNextPage() {
        val next = pagination?.links?.next ?: return
        viewModelScope.launch {
            val page = eventRepository.SyncParticipants(next).data ?: return@launch
            pagination = page.pagination
            events.value = events.value + page.items.filterIsInstance<Event>()
        }
    }
}
