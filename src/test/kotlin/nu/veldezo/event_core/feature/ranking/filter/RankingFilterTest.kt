/*
 * Seeds genders on two backend participants, reaches the ranking list through the tracking map,
 * and applies a gender choice from the filter screen. The activity is built directly with
 * Robolectric after the backend URL system property is set, so the app talks to the local server.
 * The filter list is measured and laid out by hand so that its first row has a view holder to
 * click. The picked dialog item and the apply button then drive the ranking's refresh, which the
 * test polls for.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.ranking.RankingListFragment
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
import org.robolectric.shadows.ShadowDialog
import testing.idleWhile
import testing.stopApp
import testing.page

/** The ranking filter: choosing a gender on the filter screen and applying it narrows the ranking to it. */
@RunWith(RobolectricTestRunner::class)
class RankingFilterTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun genderFilterNarrowsTheRanking() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val participants = backend.data.getJSONArray("participants")
        // Only the two participants the ranking lists get a gender; any others are left as seeded.
        for (i in 0 until participants.length()) {
            val participant = participants.getJSONObject(i)
            when (participant.optLong("id")) {
                60001L -> participant.put("gender", "male")
                60002L -> participant.put("gender", "female")
            }
        }
        AppColors.currentEvent.value = Event(106, "Forest Trail", features = listOf(Feature.RANKINGS))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_global_trackingMapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val map = main.page() as TrackingMapFragment
        map.binding.fMapSportNavigation.selectedItemId = R.id.tracking_nav_menu_rankings
        shadowOf(Looper.getMainLooper()).idle()
        val ranking = main.page() as RankingListFragment
        val ids = { ranking.rankingAdapter.currentList.map { it.id } }
        idleWhile { ids().isEmpty() }

        ranking.binding.filterButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = main.page() as RankingFilterFragment
        val list = filter.binding.list
        // An exact 1080 by 4000 pass binds the rows that fit, so position 0 has a view holder to
        // find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.input).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val genders = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Position 1 of the dialog's list is the chosen gender; the expected result below shows it
        // keeps only 60002, the participant seeded as female.
        genders.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        filter.binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The ranking reloads after apply, so the poll waits until only that participant remains.
        idleWhile { ids() != listOf(60002L) }
        assertEquals(listOf(60002L), ids())
    }
}
