/*
 * Drives the app's main activity straight to the timeline destination against a local backend
 * server, then checks what the timeline view model exposes once loading ends. The backend URL
 * property and the current event are set before the activity is built, because setup runs the
 * activity's creation with them. The test idles until list updates appear, then compares their
 * ids, the last update's title and the header titles.
 */
package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp
import testing.page

/** The event timeline job: the event tab loads the event's timeline from the backend and lists its updates. */
@RunWith(RobolectricTestRunner::class)
class TimelineItemsTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun timelineListsTheEventsUpdates() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.timelineFragment)
        // Runs the queued main-looper work so the navigation commits and the timeline fragment is
        // attached before page() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val timeline = main.page() as TimelineFragment

        // Re-read on each call. Only ListUpdate entries count, so other item types in the list
        // don't end the wait. A null list reads as empty.
        val items = { timeline.viewModel.timelineItems.value.orEmpty().filterIsInstance<ListUpdate>() }
        idleWhile { items().isEmpty() }
        // The ids come back descending, so the entry checked as Featured below is the one with id
        // 1.
        assertEquals(listOf(3L, 2L, 1L), items().map { it.id })
        assertEquals("The trail is open", (items().last() as ListUpdate.Featured).title)
        assertEquals(listOf("Winter Trail Veluwe"), timeline.viewModel.headerItems.value.orEmpty().map { (it as nu.veldezo.event_core.data.model.TimelineHeaderComponent.Statistics).title })
    }
}
