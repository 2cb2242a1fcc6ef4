package nu.veldezo.event_core.feature.profile.setup

import android.os.Looper
import nu.veldezo.event_core.R
import androidx.core.view.isVisible
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launchApp
import testing.stopApp
import backend.BackendServer

/** The profile setup wizard: Next steps through its pages, Skip ends the flow, and so does Next on the last page. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nextMovesThroughTheStepsAndSkipEndsTheFlow() {
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.onboarding_second)
        idle()
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)

        // The host's own buttons: the image page (in the pager, found first) has a next_button of its own.
        val setup = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileSetupFragment>().single()
        val pager = setup.binding.pager
        assertEquals(0, pager.currentItem)
        setup.binding.nextButton.performClick()
        idle()
        assertEquals(1, pager.currentItem)

        setup.binding.skipButton.performClick()
        idle()
        assertNotEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun nextOnTheLastPageEndsTheFlow() {
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.onboarding_second)
        idle()
        val setup = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileSetupFragment>().single()
        val pages = setup.pagerAdapter!!.itemCount
        repeat(pages - 1) { setup.binding.nextButton.performClick(); idle() }
        assertEquals(pages - 1, setup.binding.pager.currentItem)
        assertFalse(setup.binding.skipButton.isVisible)

        setup.binding.nextButton.performClick()
        idle()
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
    }
}
