/*
 * Drives the profile setup wizard in a Robolectric MainActivity to its GPS page, then sets the
 * GpsViewModel's two location flags directly and reads the page's title after each main-looper
 * idle. Koin is stopped after the test so its global context does not carry over into the next
 * test.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Looper
import androidx.fragment.app.viewModels
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import setup.GpsViewModel

/** The setup wizard's GPS page: it shows what is missing, and once location is allowed its button moves the flow on. */
@RunWith(RobolectricTestRunner::class)
class GpsSetupPageTest {
    @After
    fun stop() = stopKoin()

    /**
     * Runs every task queued on the main looper, so posted navigation, fragment transactions and
     * LiveData deliveries land before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun gpsPageAsksForLocationThenMovesOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.onboarding_second)
        idle()
        val setup = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileSetupFragment>().single()
        val pager = setup.binding.pager
        // Each step is a factory taking a Boolean, and it is called with false here only to check
        // the fragment type it builds; an index of 2, for example, means two clicks on Next.
        val gpsPage = setup.pagerAdapter!!.steps.indexOfFirst { it(false) is ProfileSetupGpsFragment }
        repeat(gpsPage) {
            setup.binding.nextButton.performClick()
            idle()
        }
        assertEquals(gpsPage, pager.currentItem)
        val page = setup.childFragmentManager.fragments.filterIsInstance<ProfileSetupGpsFragment>().single()
        val state = page.viewModels<GpsViewModel>().value

        // Services on but permission off selects the permission prompt's title.
        state.locationServicesEnabled.value = true
        state.locationPermissionGranted.value = false
        idle()
        assertEquals(main.getString(R.string.location_permission_title), page.binding.title.text.toString())

        state.locationPermissionGranted.value = true
        idle()
        assertEquals(main.getString(R.string.location_granted_title), page.binding.title.text.toString())
        page.binding.continueButton.performClick()
        idle()
        assertEquals(gpsPage + 1, pager.currentItem)
    }
}
