/*
 * Builds the app's dependency component directly, with no activity, and calls the events API it
 * provides against a local backend server. The URL property is set first so the API built
 * afterwards targets that server. The test checks the reported total and the first two event names
 * in order.
 */
package nu.veldezo.eventapp

import androidx.test.core.app.ApplicationProvider
import api.EventApi
import app.di.AppComponent2
import app.di.ApplicationContextModule
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import network.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.stopApp

/** The events job: the app's EventApi, built by ProviderFactory, lists the events of the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class EventsApiTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun eventsListComesFromTheBackend() = runBlocking {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val component = AppComponent2(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        // The provider's result is cast to EventApi, so the test fails if it supplies another
        // type.
        val events = (component.eventApiProvider.get() as EventApi).fetchEvents()
        assertEquals(6, events.pagination?.total)
        assertEquals(listOf("Dam tot Damloop", "Ronde van Drenthe"), events.items.take(2).map { it.name })
    }
}
