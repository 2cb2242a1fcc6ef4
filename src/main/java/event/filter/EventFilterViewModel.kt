package event.filter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.model.EventFilter
import app.repository.EventFilterRepository
import app.repository.EventRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.shared.data.model.Pagination
import org.koin.core.context.GlobalContext
import nu.veldezo.event_core.feature.plus.compare.appGraph

/**
 * The filtered event list: [presetsLiveData] holds the events loaded so far (page by page),
 * [filter] the pagination of the last page, [filterFlow] the filter they were loaded with (saved
 * in the event filter table), and [presets] the quick filters offered (one per sport).
 */
class EventFilterViewModel(
    private val handle: SavedStateHandle,
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
) : ViewModel() {

    val presetsLiveData = MutableLiveData<List<Any?>>(emptyList())

    var filter: Pagination? = null

    private var loadJob: Job? = null

    private val mutableFilterFlow = MutableStateFlow(EventFilter())
    val filterFlow: StateFlow<EventFilter> = mutableFilterFlow

    private val mutablePresets = MutableLiveData<List<EventFilterPreset>>()
    val presets: LiveData<List<EventFilterPreset>> = mutablePresets

    /** Takes the saved filter, if one was saved, as the current one. */
    suspend fun restoreFilter() {
        eventFilterRepository.observeEventFilter().asFlow().first()?.let { mutableFilterFlow.value = it }
    }

    fun loadPresets() {
        mutablePresets.value = Sport.entries.filter { it != Sport.UNKNOWN }
            .map { EventFilterPreset(it.ordinal.toLong(), it.name, mapOf(KEY_SPORT to it.name)) }
    }

    /** Filters by the preset's sport, saves that filter and loads its events from the first page. */
    fun selectPreset(preset: EventFilterPreset) {
        val sports = preset.query[KEY_SPORT]?.let { name -> Sport.entries.filter { it.name == name } }.orEmpty()
        val newFilter = filterFlow.value.copy(sports = sports)
        mutableFilterFlow.value = newFilter
        saveEventFilter(newFilter)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            eventRepository.fetchEvents(newFilter).getOrNull()?.let {
                filter = it.pagination
                presetsLiveData.value = it.items
            }
        }
    }

    val analytics by lazy {
        EventsListAnalytics(GlobalContext.get().get<Application>().appGraph().dependencyProviderProvider.get())
    }

    /** Loads the page after the last one, if there is one, and appends its events (they are stored). */
    fun loadNextPage() {
        if (loadJob?.isActive == true) return
        val next = filter?.links?.next ?: return
        loadJob = viewModelScope.launch {
            runCatching { eventRepository.eventApi.fetchEventsPage(next).also { eventRepository.saveEvents(it.items) } }.getOrNull()?.let {
                filter = it.pagination
                presetsLiveData.value = presetsLiveData.value.orEmpty() + it.items
            }
        }
    }

    private companion object {
        const val KEY_SPORT = "sport"
    }
}
