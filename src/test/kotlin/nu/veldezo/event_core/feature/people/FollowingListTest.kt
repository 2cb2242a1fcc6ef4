/*
 * Tests the following list. The backend marks one participant as followed, and the app opens that
 * participant's detail sheet and waits for it to load. It then opens the following screen and
 * checks its ListView's first entry and where a tap on that entry leads.
 */
package nu.veldezo.event_core.feature.people

import android.widget.ListView
import androidx.core.os.bundleOf
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The following list: a participant the user follows (loaded by its detail sheet) is listed, and a tap opens its sheet. */
@RunWith(RobolectricTestRunner::class)
class FollowingListTest {
    private val backend = BackendServer().apply { data.getJSONArray("participants").getJSONObject(4).put("followed", true) }

    @After
    fun stop() = stopApp(backend)

    @Test
    fun followedParticipantIsListed() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        // The list is checked only after this sheet has loaded participant 60002; the test relies
        // on that load for the entry to appear.
        main.open(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to 60002L))
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
        idleWhile { sheet.vm.participant.value == null }
        main.open(R.id.followingFragment)
        val list = { main.findViewById<ListView>(R.id.following) }
        // Null-safe because the ListView or its adapter may not exist yet; the wait ends at one
        // entry or more.
        idleWhile { (list()?.adapter?.count ?: 0) < 1 }

        assertEquals("Joris Peeters", list().adapter.getItem(0))
        // Simulates a tap on position 0 with no row view and an id of 0.
        list().performItemClick(null, 0, 0)
        idleWhile { main.navController.currentDestination?.id != R.id.participantDetailBottomSheetFragment }
        assertEquals(60002L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }
}
