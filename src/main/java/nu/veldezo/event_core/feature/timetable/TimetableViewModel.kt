/*
 * Loads an event's timetables through the repository and exposes them filtered by a search query,
 * along with the event and a loading flag. fetch reads eventId, so it does nothing until eventId
 * is set. Loaded lists go into allTimetables, and the mediator filters again whenever either the
 * list or the query changes.
 */
package nu.veldezo.event_core.feature.timetable

import selfie.TemplateService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.repository.TimetableRepository
import app.repository.refreshTimetableCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import android.app.Application
import app.di.AppComponent2
import entrypoints.EntryPointAccessors
import nu.veldezo.event_core.data.model.Event

/**
 * The timetables of one event, narrowed by the search query; null until they were fetched.
 */
class TimetableViewModel(
    private val raceRepository: RaceRepository,
    private val timetableRepository: TimetableRepository,
    val analytics: TemplateService,
) : ViewModel() {

    val eventId = MutableLiveData<Long>()

    /** The app graph's event repository: the screen is titled by its event. */
    private val eventRepository by lazy {
        // The ViewModel holds no Context, so the Application is looked up by reflection on
        // ActivityThread; because this is lazy, the lookup only runs on first use.
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        EntryPointAccessors.get(AppComponent2::class.java, application).eventRepositoryProvider.get()
    }

    /**
     * Switches to a new repository stream each time eventId changes and drops the previous event's
     * stream.
     */
    val event: LiveData<Event?> = eventId.switchMap { eventRepository.observeEvent(it) }

    private val mutableSearchQuery = MutableLiveData("")
    val searchQuery: LiveData<String> = mutableSearchQuery

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val allTimetables = MutableLiveData<List<Timetable>?>()

    val timetables: LiveData<List<Timetable>?> = MediatorLiveData<List<Timetable>?>().apply {
        val update = { _: Any? ->
            val query = mutableSearchQuery.value.orEmpty()
            value = allTimetables.value?.filter {
                // Matches the name or the location, ignoring case. An empty query keeps every
                // entry, and the result stays null until a list has loaded.
                query.isEmpty() || it.name.contains(query, true) || it.location.orEmpty().contains(query, true)
            }
        }
        addSource(allTimetables, update)
        addSource(mutableSearchQuery, update)
    }

    suspend fun loadEvent(eventId: Long) {
        eventRepository.fetchEvent(eventId)
    }

    suspend fun loadTimetables(eventId: Long) {
        mutableIsLoading.value = true
        try {
            val result = runCatching { refreshTimetableCoroutine(timetableRepository, eventId) }
            // A cancellation is rethrown so the coroutine still stops; any other failure is
            // swallowed and leaves the last list in place.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            result.onSuccess { allTimetables.value = it }
        } finally {
            // Reset in finally so the flag clears after success, failure and cancellation alike.
            mutableIsLoading.value = false
        }
    }

    fun setSearchQuery(query: String) {
        mutableSearchQuery.value = query
    }

    /** Fetches the timetables of the current event again. */
    fun fetch() {
        val id = eventId.value ?: return
        viewModelScope.launch { loadTimetables(id) }
    }
}
