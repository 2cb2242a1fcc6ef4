package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The rankings job: from the live map's navigation, the ranking of the event's race lists its finishers first. */
@RunWith(RobolectricTestRunner::class)
class RankingListTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun rankingOpensFromTheLiveMap() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        AppColors.currentEvent.value = Event(106, "Forest Trail", features = listOf(Feature.RANKINGS))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_global_trackingMapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val map = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment

        map.binding.fMapSportNavigation.selectedItemId = R.id.tracking_nav_menu_rankings
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as RankingListFragment

        val ids = { screen.rankingAdapter.currentList.map { it.id } }
        idleWhile { ids().isEmpty() }
        assertEquals(listOf(60001L, 60002L), ids())
    }
}
