package nu.veldezo.event_core.feature.plus.compare.tracx

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracx.CompareToTracxViewModel

/** Compare with the race's Tracx users, opened from the app's navigation: without a Play purchase it shows the Plus gate. */
@RunWith(RobolectricTestRunner::class)
class CompareToTracxTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun showsTheGateUnpaid() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.compareToTracxFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as CompareToTracxFragment
        assertTrue(fragment.view is ComposeView)
        val state = ViewModelProvider(fragment)[CompareToTracxViewModel::class.java].uiState.value
        assertFalse(state.isPlus)
        assertTrue(state.rows.isEmpty())
    }
}
