/*
 * Builds the app's dependency component directly from the application context and tests two things
 * it provides. The Room database is checked by inserting a settings row and reading it back. The
 * Moshi instance is checked by parsing a polymorphic list. Each test builds its own component, and
 * tearDown stops Koin after every test.
 */
package nu.veldezo.event_core.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent2
import app.di.ApplicationContextModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's graph opens "database_event.db" (Room's generated EventDatabase_Impl) and a DAO writes and reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDatabaseTest {
    @After fun tearDown() { stopKoin() }

    @Test fun eventSettingsRoundTrip() {
        val component = AppComponent2(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        // The provider's result is cast to the concrete type, so a change in what the component
        // provides fails here rather than at a DAO call.
        val db = component.eventDatabaseProvider.get() as EventDatabase
        // eventId 42 is the key the read below uses; data-class equality then compares every
        // field, the enum included.
        val settings = EventSettings(eventId = 42, newsletter = true, onboardingPart = OnboardingPart.Second)
        // Insert and read share one runBlocking, so the read starts only after the insert has
        // returned.
        val read = runBlocking {
            db.eventSettingsDao().insert(settings)
            db.eventSettingsDao().get(42)
        }
        assertEquals(settings, read)
        // Closed at the end so the database file is not left open for a later test.
        db.close()
    }

    /** The timeline's header is a sealed class: the graph's Moshi reads each kind by its "type". */
    @Test fun timelineHeaderReadsByType() {
        val component = AppComponent2(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val moshi = component.moshiProvider.get() as Moshi
        val adapter = moshi.adapter<List<TimelineHeaderComponent>>(
            Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java))
        // Each element is matched by its "type" value: "button" reads buttonText into Button, and
        // "statistics" reads title into Statistics.
        val header = adapter.fromJson("""[{"type":"button","buttonText":"Follow"},{"type":"statistics","title":"Km"}]""")
        assertEquals(listOf(TimelineHeaderComponent.Button("Follow"), TimelineHeaderComponent.Statistics("Km")), header)
    }
}
