/*
 * Checks the event sync path against a MockWebServer. Responses are queued in request order, a
 * Retrofit API using the app's Moshi adapters calls the server, and the repository writes into an
 * in-memory DAO. The event sync must run before the participant sync, because each call takes the
 * next queued response. The assertions also read the recorded requests back in that same order.
 * The fakes keep only what this path needs: events are held in a map, while settings and templates
 * are ignored.
 */
package nu.veldezo.event_core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.EventApi
import app.entity.Template
import app.repository.EventRepository
import app.repository.EventSyncCoroutine
import app.repository.SyncParticipantsCoroutine
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dao.EventDetailsDao
import dao.EventSettingsDao
import dao.TemplateService
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nl.darkbyte.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The events job: an event and then its participants come from the backend into the event table. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    /**
     * One server per test instance; it is shut down, and Koin stopped, after each test.
     */
    private val server = MockWebServer()

    @After
    fun stopServer() {
        server.shutdown()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun eventIsFetchedStoredAndGetsItsParticipants() = runBlocking {
        // Responses are served first in, first out: the event with id 7 answers the first request
        // and the participant list answers the second.
        server.enqueue(MockResponse().setBody("""{"id":7,"name":"City Run","is_live":true}"""))
        // The second participant has event_id 8. Event 7 must end up with only the first
        // participant's name, and no row may appear for id 8.
        server.enqueue(MockResponse().setBody("""{"items":[{"id":1,"race_id":2,"event_id":7,"name":"Ann Lee"},{"id":3,"race_id":2,"event_id":8}]}"""))
        // Responses may be queued before start; the base URL is taken after start through
        // server.url.
        server.start()
        // Moshi consults adapters in the order they were added, so the custom adapters win over
        // KotlinJsonAdapterFactory, which is added last.
        val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).add(LocalDateAdapter()).add(DurationAdapter())
            .add(OnboardingPartAdapter()).add(CountryAdapter())
            .add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(EventApi::class.java)
        val events = FakeEventDao()
        val repository = EventRepository(api, FakeTemplates(), events, FakeSettings(), moshi)

        // Both jobs are invoked as functions and suspend inside runBlocking, so their requests and
        // writes finish before the assertions run.
        val event = EventSyncCoroutine(repository, 7)()
        // Participants are fetched by the slug "city-run", while the rows they land in are keyed
        // by numeric event id.
        SyncParticipantsCoroutine(repository, "city-run")()

        assertEquals("City Run", event.name)
        // takeRequest returns requests in arrival order, so these two lines also check that the
        // event is fetched before its participants.
        assertEquals("/events/7", server.takeRequest().path)
        assertEquals("/events/city-run/participants", server.takeRequest().path)
        val stored = events.get(7)!!
        assertEquals(true, stored.isLive)
        assertEquals(listOf("Ann Lee"), stored.participants.map { it.name })
        assertEquals(null, events.get(8))
    }

    /**
     * Rows are keyed by event id; insert overwrites any row with the same id, so get returns the
     * last stored version of an event.
     */
    private class FakeEventDao : EventDetailsDao {
        val rows = mutableMapOf<Long, Event>()
        override suspend fun insert(event: Event) { rows[event.id] = event }
        override suspend fun get(id: Long) = rows[id]
        /**
         * Wraps the row present at the time of the call; later inserts do not update the returned
         * LiveData.
         */
        override fun observe(id: Long): LiveData<Event?> = MutableLiveData(rows[id])
    }

    private class FakeSettings : EventSettingsDao {
        override suspend fun insert(settings: EventSettings) = Unit
        override suspend fun get(eventId: Long): EventSettings? = null
    }

    private class FakeTemplates : TemplateService() {
        override suspend fun insert(templates: List<Template>) = Unit
        override suspend fun getTemplates(chatId: Long): List<Template> = emptyList()
    }
}
