package eventsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import app.event.LiveEvent
import app.model.EventFilter
import app.repository.EventFilterRepository
import app.repository.EventRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eventsfiltermap.SportFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import profile.edit.ModuleAccessor

/**
 * Searching the events on the map: the events of the current filter, narrowed by the search text
 * and the sports switched on, with the selected event first. Created by the DI graph (SwitchingProvider).
 */
class EventSearchViewModel(
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
    val analytics: ModuleAccessor,
) : ViewModel() {

    private val loaded = MutableLiveData<List<Event>>(emptyList())
    private val query = MutableLiveData("")
    private val selectedSports = MutableLiveData<Set<Sport>>(emptySet())

    val selectedEvent = MutableLiveData<Event?>(null)
    val bottomSheetState = MutableLiveData<Int>()

    /** The sports of the loaded events, each with whether it is switched on. */
    val sports: LiveData<List<SportFilter>> = MediatorLiveData<List<SportFilter>>().apply {
        val update = { _: Any? ->
            val on = selectedSports.value.orEmpty()
            value = loaded.value.orEmpty().flatMap { it.sports }.distinct().map { SportFilter(it, it in on) }
        }
        addSource(loaded, update)
        addSource(selectedSports, update)
    }

    val events: LiveData<List<Event>> = MediatorLiveData<List<Event>>().apply {
        val update = { _: Any? ->
            val text = query.value.orEmpty().trim()
            val on = selectedSports.value.orEmpty()
            val selected = selectedEvent.value
            val shown = loaded.value.orEmpty().filter { event ->
                (text.isEmpty() || event.name.contains(text, true) || event.location?.contains(text, true) == true) &&
                    (on.isEmpty() || event.sports.any { it in on })
            }
            value = if (selected != null && shown.any { it.id == selected.id }) {
                listOf(selected) + shown.filter { it.id != selected.id }
            } else shown
        }
        addSource(loaded, update)
        addSource(query, update)
        addSource(selectedSports, update)
        addSource(selectedEvent, update)
    }

    val isEmpty: LiveData<Boolean> = events.map { it.isEmpty() }

    /** The text of a share of an event; the screen hands it to the share sheet. */
    val shareText = LiveEvent<String>()

    /** The ids of the events marked favourite; the cards show them. */
    val favoriteIds = MutableLiveData<Set<Long>>(emptySet())

    init {
        viewModelScope.launch {
            applyFilters(eventFilterRepository.observeEventFilter().asFlow().first())
        }
    }

    private var appliedFilter: EventFilter? = null

    /** Loads the events of [filter] (the saved one when null). */
    fun applyFilters(filter: EventFilter?) {
        appliedFilter = filter
        viewModelScope.launch {
            eventRepository.fetchEvents(filter ?: EventFilter()).getOrNull()?.let { loaded.value = it.items }
        }
    }

    /** Loads the events of the filter applied last again. */
    fun refresh() = applyFilters(appliedFilter)

    fun search(text: String) {
        query.value = text
    }

    fun toggleSport(sport: Sport) {
        val on = selectedSports.value.orEmpty()
        selectedSports.value = if (sport in on) on - sport else on + sport
    }

    fun selectEvent(event: Event?) {
        selectedEvent.value = event
        bottomSheetState.value = if (event != null) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    fun deselectEvent() = selectEvent(null)

    fun toggleFavorite(event: Event) {
        val ids = favoriteIds.value.orEmpty()
        val added = event.id !in ids
        favoriteIds.value = if (added) ids + event.id else ids - event.id
        track(if (added) "events_map_favorite" else "events_map_unfavorite", event)
    }

    fun shareEvent(event: Event) {
        track("events_map_share", event)
        shareText.value = listOfNotNull(event.name, event.formattedDate.ifEmpty { null }, event.location).joinToString("\n")
    }

    private fun track(action: String, event: Event) =
        analytics.sender.track(AnalyticsEvent(action, AnalyticsSpeedParams(mapOf("event_id" to event.id.toString()))))
}
