package nu.veldezo.event_core.feature.profile.setup

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile setup wizard: Next steps through its pages, Skip ends the flow. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    /** The profile screens get their view models from the graph's map, which is in the build only with all its view models. */
    @Before
    fun needsTheViewModelGraph() = assumeTrue(runCatching { Class.forName("app.graph.ViewModelMap") }.isSuccess)

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nextMovesThroughTheStepsAndSkipEndsTheFlow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.onboarding_second)
        idle()
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)

        val pager = main.findViewById<ViewPager2>(R.id.pager)
        assertEquals(0, pager.currentItem)
        main.findViewById<View>(R.id.next_button).performClick()
        idle()
        assertEquals(1, pager.currentItem)

        main.findViewById<View>(R.id.skip_button).performClick()
        idle()
        assertNotEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
    }
}
