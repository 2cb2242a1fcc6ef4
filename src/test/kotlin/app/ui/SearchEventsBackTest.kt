package app.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        System.setProperty(BackendUrl.PROPERTY, "local")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.searchEventsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        assertTrue(keyboard.isSoftInputVisible)

        activity.findViewById<android.view.View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.exploreFragment, host.navController.currentDestination?.id)
        assertFalse(keyboard.isSoftInputVisible)
    }
}
