/*
 * Launches the app with "local" as its backend, opens the search events screen and taps its back
 * view. After the main looper drains, the navigation controller must be back on the explore
 * screen. The backend URL property and Koin are cleared after the test.
 */
package app.ui

import android.os.Looper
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

/** Leaving the search screen: its back button returns to the screen it was opened from. */
@RunWith(RobolectricTestRunner::class)
class SearchEventsBackTest {
    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        stopKoin()
    }

    @Test
    fun backButtonReturnsToExplore() {
        val activity = launchApp("local")
        val host = activity.host
        activity.open(R.id.searchEventsFragment)

        activity.findViewById<android.view.View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.exploreFragment, host.navController.currentDestination?.id)
    }
}
