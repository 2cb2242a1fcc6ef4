/*
 * Starts the app against a local backend and opens the signed-out profile page through the open
 * helper. It then checks the tour pager's page count and the login button's label and target.
 * stopApp ends the backend and the app after each test.
 */
package nu.veldezo.event_core.feature.account

import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.sportid.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launchApp
import testing.open
import testing.stopApp

/** The signed-out profile: a three-page tour, and "log in" opens the SportID login. */
@RunWith(RobolectricTestRunner::class)
class AnonymousProfileTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun tourHasThreePagesAndLoginOpensLogin() {
        val main = launchApp(backend.start())
        val page = main.open(R.id.anonymousProfileFragment)!!.requireView()
        // The count comes from the pager's adapter, so pages are counted without swiping through
        // them.
        assertEquals(3, page.findViewById<ViewPager2>(R.id.tour_pager).adapter!!.itemCount)

        assertEquals("Log in", page.findViewById<android.widget.TextView>(R.id.login_button).text.toString())
        page.findViewById<android.view.View>(R.id.login_button).performClick()
        // Login is started as a separate activity; the shadow records its intent, and the class
        // name is read from it.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
