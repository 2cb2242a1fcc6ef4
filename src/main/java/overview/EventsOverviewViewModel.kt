package overview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsSender
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import nu.veldezo.event_core.feature.plus.compare.appGraph

/**
 * The events overview: the backend's events split into today, upcoming and finished, and counted
 * per sport. [headers] holds the sections that have entries, [events] each section's header
 * followed by its events (or, for sports, its [SportCount]s).
 */
class EventsOverviewViewModel(application: Application) : AndroidViewModel(application) {

    // The running app's component (Koin's application): the factory may hand over the first application it saw.
    private val component = org.koin.core.context.GlobalContext.get().get<Application>().appGraph()
    private val eventRepository = component.eventRepositoryProvider.get()

    val analytics: AnalyticsSender = component.dependencyProviderProvider.get()

    private val mutableEvents = MutableStateFlow<List<Any>>(emptyList())
    val events: StateFlow<List<Any>> = mutableEvents

    private val mutableHeaders = MutableStateFlow<List<EventsOverviewHeaderType>>(emptyList())
    val headers: StateFlow<List<EventsOverviewHeaderType>> = mutableHeaders

    /** An event picked on this screen for the activity to select (the list's taps go to the activity directly). */
    val eventSelected: LiveData<Event?> = MutableLiveData()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val list = android.support.v4.media.session.b_2.h { app.repository.pagedListContinuation(eventRepository) }.data?.items
                ?: return@launch
            val now = ZonedDateTime.now()
            val today = now.toLocalDate()
            val sections = linkedMapOf<EventsOverviewHeaderType, List<Any>>(
                EventsOverviewHeaderType.TODAY to list.filter { event ->
                    val start = event.startDate?.toLocalDate() ?: return@filter false
                    !start.isAfter(today) && !(event.endDate?.toLocalDate() ?: start).isBefore(today)
                },
                EventsOverviewHeaderType.UPCOMING to list.filter { it.startDate?.toLocalDate()?.isAfter(today) == true }
                    .sortedBy { it.startDate },
                EventsOverviewHeaderType.FINISHED to list.filter { (it.endDate ?: it.startDate)?.toLocalDate()?.isBefore(today) == true }
                    .sortedByDescending { it.startDate },
                EventsOverviewHeaderType.SPORTS to list.flatMap { it.sports }.groupingBy { it }.eachCount()
                    .map { (sport, count) -> SportCount(sport, count) }.sortedByDescending { it.count },
            ).filterValues { it.isNotEmpty() }
            mutableHeaders.value = sections.keys.toList()
            mutableEvents.value = sections.flatMap { (header, items) -> listOf(header) + items }
        }
    }
}
