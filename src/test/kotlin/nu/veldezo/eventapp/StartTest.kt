package nu.veldezo.eventapp

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun startShowsNavHostAndBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
    }
}
