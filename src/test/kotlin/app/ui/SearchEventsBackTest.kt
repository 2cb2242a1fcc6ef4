package app.ui

import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import network.BackendUrl
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.launchApp
import testing.open

/** Leaving the search screen: its back button returns to the screen it was opened from and hides the keyboard. */
@RunWith(RobolectricTestRunner::class)
class SearchEventsBackTest {
    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        stopKoin()
    }

    @Test
    fun backButtonReturnsToExploreAndHidesTheKeyboard() {
        val activity = launchApp("local")
        val host = activity.host
        activity.open(R.id.searchEventsFragment)
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        assertTrue(keyboard.isSoftInputVisible)

        activity.findViewById<android.view.View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.exploreFragment, host.navController.currentDestination?.id)
        assertFalse(keyboard.isSoftInputVisible)
    }
}
