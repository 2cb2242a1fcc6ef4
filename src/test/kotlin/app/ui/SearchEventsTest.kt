/*
 * Builds an EventRepository from the generated component's event API and Moshi, pointed at the
 * local test backend. The templates, event details and settings stores are small in-memory or
 * empty classes. Setting the view model's search query must make searchEvents list only Ronde van
 * Drenthe and leave loading false.
 */
package app.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent2
import app.di.ApplicationContextModule
import api.EventApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.entity.Template
import app.repository.EventRepository
import com.squareup.moshi.Moshi
import dao.EventDetailsDao
import dao.EventSettingsDao
import dao.TemplateService
import nu.veldezo.event_core.data.model.EventSettings
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.data.model.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The search events job: text typed on the search screen goes through its view model to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchEventsTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun typedQueryShowsTheMatchingEvents() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val component = AppComponent2(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val repository = EventRepository(component.eventApiProvider.get() as EventApi, NoTemplates(), MemoryEvents(),
            NoSettings(), component.moshiProvider.get() as Moshi)
        val viewModel = EventListViewModel(repository)
        // observeForever keeps searchEvents active, since LiveData only delivers values to
        // observers that are active.
        viewModel.searchEvents.observeForever { }

        viewModel.eventSearchQuery.value = "drenthe"
        val names = { viewModel.searchEvents.value?.map { (it as Event).name } }
        // Waits for the expected names, then drains the main looper once more so the last loading
        // value is posted before the checks.
        idleWhile { names() != listOf("Ronde van Drenthe") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Ronde van Drenthe"), names())
        assertEquals(false, viewModel.loading.value)
    }

    /**
     * Keeps inserted events in a map by id. observe returns a fixed snapshot that later inserts
     * don't update.
     */
    private class MemoryEvents : EventDetailsDao {
        val rows = mutableMapOf<Long, Event>()
        override suspend fun insert(event: Event) { rows[event.id] = event }
        override suspend fun get(id: Long) = rows[id]
        override fun observe(id: Long): LiveData<Event?> = MutableLiveData(rows[id])
    }

    /**
     * Stores nothing and finds no settings for any event.
     */
    private class NoSettings : EventSettingsDao {
        override suspend fun insert(settings: EventSettings) = Unit
        override suspend fun get(eventId: Long): EventSettings? = null
    }

    /**
     * Drops inserted templates and returns none for any chat.
     */
    private class NoTemplates : TemplateService() {
        override suspend fun insert(templates: List<Template>) = Unit
        override suspend fun getTemplates(chatId: Long): List<Template> = emptyList()
    }
}
