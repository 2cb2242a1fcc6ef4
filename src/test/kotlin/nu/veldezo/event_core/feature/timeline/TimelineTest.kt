package nu.veldezo.event_core.feature.timeline

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile

/** The event home job: a selected event shows its tab, and the tab opens the event's timeline. */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    @After
    fun stop() {
        AppColors.currentEvent.value = null
        System.clearProperty(BackendUrl.PROPERTY)
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        idleWhile { !condition() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun selectedEventOpensItsTimeline() {
        System.setProperty(BackendUrl.PROPERTY, "local")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(!tabs.menu.findItem(R.id.timelineFragment).isVisible)

        main.viewModel.selectEvent(102)
        waitFor { AppColors.currentEvent.value != null }
        assertEquals(102L, AppColors.currentEvent.value?.id)
        assertTrue(tabs.menu.findItem(R.id.timelineFragment).isVisible)

        tabs.selectedItemId = R.id.timelineFragment
        waitFor { main.navController.currentDestination?.id == R.id.timelineFragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val timeline = host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
        assertEquals(102L, timeline.viewModel.eventId)
    }
}
