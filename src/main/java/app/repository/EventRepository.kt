/*
 * Moves events between the event API and the event table, and holds the selected event id in
 * memory. The fetch methods hand their work to b_2.h and return its Resource. The live, today and
 * filtered fetches store what they get, so observeEvent's LiveData follows them.
 */
package app.repository

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import api.EventApi
import com.squareup.moshi.Moshi
import dao.EventDetailsDao
import dao.EventSettingsDao
import dao.TemplateService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.json.Resource
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sport
import app.model.EventFilter
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Events from the event backend, cached in the event table.
 */
class EventRepository(
    val eventApi: EventApi,
    @Suppress("unused") private val templateService: TemplateService,
    val eventDao: EventDetailsDao,
    @Suppress("unused") private val eventSettingsDao: EventSettingsDao,
    @Suppress("unused") private val moshi: Moshi
) {

    /**
     * Kept only in memory, so it is null for each new repository; selecting the same id again
     * emits nothing, because StateFlow skips equal values.
     */
    private val mutableSelectedEventId = MutableStateFlow<Long?>(null)
    val selectedEventId: StateFlow<Long?> = mutableSelectedEventId

    fun selectEvent(eventId: Long) {
        mutableSelectedEventId.value = eventId
    }

    suspend fun saveEvent(event: Event) = eventDao.insert(event)

    /**
     * One insert per event, in list order; an empty list writes nothing.
     */
    suspend fun saveEvents(events: List<Event>) = events.forEach { eventDao.insert(it) }

    /** The stored event, or null when it was never fetched. */
    suspend fun getEvent(eventId: Long): Event? = eventDao.get(eventId)

    /**
     * Backed by the table, so it also emits after every later save of this id, including those
     * made by the fetches here.
     */
    fun observeEvent(eventId: Long): LiveData<Event?> = eventDao.observe(eventId)

    /**
     * Same call as fetchEvent(eventId).
     */
    suspend fun fetch(eventId: Long): Resource<Event> = fetchEvent(eventId)

    suspend fun fetchEvent(eventId: Long): Resource<Event> = b_2.h { eventFetchContinuation(this, eventId) }

    /**
     * The event is stored before it is handed back, so observeEvent sees it as well.
     */
    suspend fun fetchLiveEvent(eventId: Long): Resource<Event> =
        b_2.h { eventApi.fetchLiveEvent(eventId).also { saveEvent(it) } }

    /** A live event is fetched from its live endpoint, any other from the plain one. */
    suspend fun fetchEvent(event: Event): Resource<Event> = FetchEventCoroutine(event, this)()

    /**
     * Emits once, when the LiveData first gets an active observer; every call builds a new
     * LiveData and fetches again.
     */
    fun fetchEvents(): LiveData<Resource<PagedCollection<Event>>> = liveData {
        emit(b_2.h { pagedListContinuation(this@EventRepository) })
    }

    /**
     * Failures come back as a failed Result rather than a Resource; runCatching also catches
     * cancellation exceptions.
     */
    suspend fun searchEvents(query: String?): Result<PagedCollection<Event>> =
        runCatching { encodedSearchContinuation(this, query) }

    suspend fun fetchTodayEvents(): Resource<List<Event>> =
        b_2.h { eventApi.fetchTodayEvents().also { saveEvents(it) } }

    /**
     * Not stored, unlike the live and today fetches.
     */
    suspend fun fetchExploreHeader(): Resource<ExploreHeaderComponent> = b_2.h { eventApi.fetchExploreHeader() }

    /** Stores each stored event's participants from [participants] (matched by their event id). */
    suspend fun syncParticipants(participants: List<Participant>) =
        participants.groupBy { it.eventId }.forEach { (eventId, items) ->
            eventId?.let { eventDao.get(it) }?.let { eventDao.insert(it.copy(participants = items)) }
        }

    /** The first page of events matching [filter]; the page's events are stored. */
    suspend fun fetchEvents(filter: EventFilter): Result<PagedCollection<Event>> = runCatching {
        // Each sport is sent as its Moshi JSON value; a value that is not a JSON string throws on
        // the cast, and the whole call then returns a failed Result.
        val sports = filter.sports.map { moshi.adapter(Sport::class.java).toJsonValue(it) as String }
        // Only the page's items are stored, one at a time, before the page is returned.
        eventApi.filterEvents(filter.query, sports).also { saveEvents(it.items) }
    }
}
