/*
 * Sets the current event before launch and opens the notifications screen. It polls the screen's
 * adapter until two notification titles appear, then compares them with the expected pair.
 */
package nu.veldezo.event_core.feature.content

import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The notifications feed lists the current event's notifications from the backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun feedListsTheEventsNotifications() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.notificationsFragment) as NotificationsFragment

        // Only Notification items count, and their titles go into a set, so other row kinds and
        // their order do not affect the check.
        val titles = { screen.adapter.currentList.filterIsInstance<Notification>().map { it.title }.toSet() }
        idleWhile { titles().size < 2 }
        assertEquals(setOf("Lotte Bakker finished", "Race started"), titles())
    }
}
