package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.drawnRows
import testing.idleWhile
import testing.launchApp

/**
 * The event home job: a selected event shows its tab, and the tab opens the event's timeline; once its welcome
 * was shown, the timeline's startup flow opens the onboarding part that comes next.
 */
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
        val main = launchApp("local")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(!tabs.menu.findItem(R.id.timelineFragment).isVisible)

        main.viewModel.selectEvent(102)
        waitFor { AppColors.currentEvent.value != null }
        assertEquals(102L, AppColors.currentEvent.value?.id)
        assertTrue(tabs.menu.findItem(R.id.timelineFragment).isVisible)

        tabs.selectedItemId = R.id.timelineFragment
        waitFor { main.navController.currentDestination?.id == R.id.timelineFragment }
        val host = main.host
        val timeline = host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
        assertEquals(102L, timeline.viewModel.eventId)

        // The tiles (the profile card or its placeholder, then the followed participants) are drawn.
        val tiles = timeline.binding.tilesRecycler
        idleWhile { (tiles.adapter?.itemCount ?: 0) == 0 }
        assertTrue(tiles.adapter!!.itemCount > 0)
        assertEquals(tiles.adapter!!.itemCount, tiles.drawnRows())
    }

    @Test
    fun startupFlowOpensTheNextOnboardingPart() {
        val main = launchApp("local")
        preferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
        val part = main.viewModel.onboardingPart.also { it.observeForever {} }
        main.viewModel.selectEvent(102)
        waitFor { AppColors.currentEvent.value != null && part.value != null }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.timelineFragment
        waitFor { main.navController.currentDestination?.id == R.id.onboardingRoleFragment }
        assertEquals(R.id.onboardingRoleFragment, main.navController.currentDestination?.id)
    }
}
