/*
 * Opens the live tracking map for an event that has the rankings feature, switches the map's
 * bottom navigation to rankings, and checks the ranking list's order once the participants arrive.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp
import testing.page

/** The rankings job: from the live map's navigation, the ranking of the event's race lists its finishers first. */
@RunWith(RobolectricTestRunner::class)
class RankingListTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun rankingOpensFromTheLiveMap() {
        // The event is set before launch, so the screens read it as the current event from the
        // start.
        AppColors.currentEvent.value = Event(106, "Forest Trail", features = listOf(Feature.RANKINGS))
        val main = launchApp(backend.start())
        val map = main.open(R.id.action_global_trackingMapFragment) as TrackingMapFragment

        map.binding.fMapSportNavigation.selectedItemId = R.id.tracking_nav_menu_rankings
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.page() as RankingListFragment

        val ids = { screen.rankingAdapter.currentList.map { it.id } }
        // The adapter fills asynchronously; an empty list means the backend's response has not
        // been delivered yet.
        idleWhile { ids().isEmpty() }
        assertEquals(listOf(60001L, 60002L), ids())
    }
}
