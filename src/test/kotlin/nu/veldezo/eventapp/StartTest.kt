/*
 * Checks the app's start path for a link. A view intent carrying a link, sent to the splash
 * activity, ends the splash and starts the main activity with the link and the "source" extra
 * carried over. The main activity then shows its navigation host and bottom bar. Koin is stopped
 * after each test, since a Koin context that is still running cannot be started again.
 */
package nu.veldezo.eventapp

import android.content.Intent
import android.net.Uri
import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun launcherRoutesDeepLinkToMainActivity() {
        val link = Uri.parse("https://events.example.org/event/42")
        val launch = Intent(Intent.ACTION_VIEW, link).putExtra("source", "push")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The splash is already finishing once setup returns.
        assertTrue(splash.isFinishing)

        // Robolectric records the intent instead of starting the activity, and the test then
        // builds the main activity from it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The link arrives under "extra_deep_link" as a Uri, not as the intent's data.
        assertEquals(link, next.getParcelableExtra("extra_deep_link", Uri::class.java))
        assertEquals("push", next.getStringExtra("source"))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation).visibility)
    }
}
