/*
 * Opens the newsletter opt-in sheet and taps its Compose "Subscribe" button. It checks that the
 * first backend profile's event settings hold newsletter set to true and that the app has moved on
 * to explore.
 */
package nu.veldezo.event_core.feature.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendServer
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The newsletter opt-in sheet: "Subscribe" subscribes the profile at the backend and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class NewsletterSheetTest {
    /**
     * createEmptyComposeRule launches no activity itself. It works with the Compose content of the
     * activity that launchApp starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun subscribeSubscribesTheProfile() {
        val main = launchApp(backend.start())
        main.open(R.id.newsletterBottomSheetFragment)
        compose.onNodeWithText("Subscribe").performClick()

        // optJSONObject and the null-safe call make a missing event_settings read as not
        // subscribed instead of throwing.
        val subscribed = {
            backend.data.getJSONArray("profiles").getJSONObject(0).optJSONObject("event_settings")?.optBoolean("newsletter") == true
        }
        // Both conditions are awaited, since the backend write and the sheet's dismissal may
        // finish in either order.
        idleWhile { !subscribed() || main.navController.currentDestination?.id == R.id.newsletterBottomSheetFragment }
        assertTrue(subscribed())
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
    }
}
