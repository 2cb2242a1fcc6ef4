/*
 * Launches the app with "local" as its backend, opens the saved events screen and taps its search
 * view. After the main looper drains, the navigation controller must be on the event search
 * screen. The backend URL property and Koin are cleared after the test.
 */
package app.participant

import android.os.Looper
import android.view.View
import network.BackendUrl
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.launchApp
import testing.open

/** The saved events screen's search button (ClickHandler kind 2) opens the event search. */
@RunWith(RobolectricTestRunner::class)
class SavedEventsSearchTest {
    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        stopKoin()
    }

    @Test
    fun searchOpensEventSearch() {
        val activity = launchApp("local")
        activity.open(R.id.savedEventsFragment)

        activity.findViewById<View>(R.id.search).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.searchEventsFragment, activity.host.navController.currentDestination?.id)
    }
}
