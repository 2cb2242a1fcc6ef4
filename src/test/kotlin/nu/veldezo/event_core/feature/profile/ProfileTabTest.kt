package nu.veldezo.event_core.feature.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.json.JSONObject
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

/** The profile tab: its router sends a signed-out user to the signed-out profile, a signed-in one to the global profile with its tickets, or with an event to the event profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        SignInState.update(false)
        stopApp(backend)
    }

    private fun openProfileTab(): MainActivity {
        val main = launchApp(backend.start())
        main.open(R.id.profileFragment)
        return main
    }

    @Test
    fun signedOutUserSeesTheSignedOutProfile() {
        val main = openProfileTab()
        assertEquals(R.id.anonymousProfileFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun signedInUserSeesTheGlobalProfileWithItsTicket() {
        backend.data.getJSONArray("profiles").getJSONObject(0)
            .put("participant", JSONObject().put("id", 77).put("race_id", 1011).put("name", "Sanne Visser").put("start_number", "1203"))
        SignInState.update(true)
        val main = openProfileTab()
        assertEquals(R.id.globalProfileFragment, main.navController.currentDestination?.id)

        val list = main.findViewById<RecyclerView>(R.id.ticket_list)
        val firstRow = { (list.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text?.toString() }
        idleWhile { firstRow() == null }
        assertEquals("1203 · Sanne Visser", firstRow())
    }

    /** With an event, the event profile's header opens the profile's own participant. */
    @Test
    fun eventProfileHeaderOpensTheProfilesParticipant() {
        backend.data.getJSONArray("profiles").getJSONObject(0)
            .put("participant", JSONObject().put("id", 60001).put("race_id", 1061).put("name", "Lotte Bakker").put("start_number", "7"))
        SignInState.update(true)
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = openProfileTab()
        idleWhile { main.navController.currentDestination?.id != R.id.eventProfileFragment }
        val screen = main.host.childFragmentManager.primaryNavigationFragment as EventProfileFragment
        idleWhile { !screen.binding.header.hasOnClickListeners() }

        screen.binding.header.performClick()
        idleWhile { main.navController.currentDestination?.id != R.id.participantDetailBottomSheetFragment }
        assertEquals(60001L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }
}
