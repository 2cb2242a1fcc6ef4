/*
 * Tests the profile tab and the event profile against the BackendServer. Profile 0 in the server's
 * data is seeded with a participant or settings, and SignInState together with the current event
 * decides where the tab's router lands. Results are read from the navigation destination, rendered
 * rows, swipe-refresh state and stored preferences. Sign-in is global, so the teardown resets it
 * to signed out.
 */
package nu.veldezo.event_core.feature.profile

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.StartupViewModel
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.json.JSONObject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import preferences.UserPreferences
import org.robolectric.RobolectricTestRunner
import testing.drawnRows
import testing.refreshListener
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp
import testing.withProfileParticipant
import testing.page

/** The profile tab: its router sends a signed-out user to the signed-out profile, a signed-in one to the global profile with its tickets, or with an event to the event profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        SignInState.update(false)
        stopApp(backend)
    }

    /**
     * Launches the app and opens the profile tab, whose router then picks the destination that
     * each test checks.
     */
    private fun openProfileTab(): MainActivity {
        val main = launchApp(backend.start())
        main.open(R.id.profileFragment)
        return main
    }

    @Test
    fun signedOutUserSeesTheSignedOutProfile() {
        val main = openProfileTab()
        // Nothing signs in here, and the teardown leaves every test signed out, so the router
        // lands on the anonymous profile.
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
        // Null until the ticket list has laid out and bound its first row as a TextView.
        val firstRow = { (list.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text?.toString() }
        idleWhile { firstRow() == null }
        // The row shows the start number, a middle dot, then the name, taken from the seeded 1203
        // and Sanne Visser.
        assertEquals("1203 · Sanne Visser", firstRow())

        // Pull-to-refresh loads the profile again and the spinner stops.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Calling the listener directly does not start the spinner, so it is set first; the wait
        // then ends only when the reload turns it off.
        swipe.isRefreshing = true
        swipe.refreshListener().onRefresh()
        idleWhile { swipe.isRefreshing }
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun eventProfileShowsItsTicketAndOpensEachSection() {
        backend.data.getJSONArray("profiles").getJSONObject(0)
            .put("participant", JSONObject().put("id", 77).put("race_id", 1011).put("name", "Sanne Visser").put("start_number", "1203"))
        SignInState.update(true)
        val main = launchApp(backend.start())
        val page = main.open(R.id.eventProfileFragment)!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.ticket_list)
        idleWhile { (list.adapter?.itemCount ?: 0) == 0 }
        org.junit.Assert.assertTrue(list.adapter!!.itemCount > 0)
        // drawnRows must equal the adapter's count, so every ticket has to be drawn, not only held
        // by the adapter.
        assertEquals(list.adapter!!.itemCount, list.drawnRows())

        val sections = mapOf(R.id.groups_button to R.id.groupsFragment, R.id.info_button to R.id.eventHomeInfoFragment,
            R.id.progress_button to R.id.eventHomeProgressFragment, R.id.bank_button to R.id.eventHomeBankFragment)
        for ((button, destination) in sections) {
            page.findViewById<android.view.View>(button).performClick()
            assertEquals(destination, main.navController.currentDestination?.id)
            // Popping back to the event profile before the next button keeps each click starting
            // from the same page.
            main.navController.popBackStack()
        }
        page.findViewById<android.view.View>(R.id.faq_button).performClick()
        // The FAQ sheet is looked up among the nav host's child fragments only after the looper
        // has run the navigation.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val faq = main.host.childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.article.faq.FaqArticleBottomSheetFragment>().single()
        assertEquals("Frequently asked questions", faq.requireView().findViewById<TextView>(R.id.title).text.toString())
        main.navController.popBackStack()
        // The bank screen's root view is itself a TextView reading "Bank".
        assertEquals("Bank", (main.open(R.id.eventHomeBankFragment)!!.requireView() as TextView).text.toString())
    }

    /** A signed-in profile whose settings carry a token leaves that token stored as the user's. */
    @Test
    fun signedInProfilesTokenIsStored() {
        backend.data.getJSONArray("profiles").getJSONObject(0).put("settings", JSONObject().put("token", "token-300"))
        SignInState.update(true)
        val main = openProfileTab()
        var profile: Profile? = null
        // observeForever needs no lifecycle owner; the wait ends once the startup view model has
        // delivered a profile, and then the stored token is checked.
        ViewModelProvider(main)[StartupViewModel::class.java].profileLiveData.observeForever { profile = it }
        idleWhile { profile == null }
        assertEquals("token-300", UserPreferences.token)
    }

    /** Pull-to-refresh on the event profile loads the profile again, and the spinner stops. */
    @Test
    fun eventProfilePullReloadsTheProfile() {
        backend.withProfileParticipant(3)
        SignInState.update(true)
        val screen = launchApp(backend.start()).open(R.id.eventProfileFragment) as EventProfileFragment
        // Reads the start number from the view model's profile event cast to Profile; it stays
        // null until the profile has loaded.
        val startNumber = { (screen.viewModel.profileEvent.value as Profile?)?.participant?.startNumber }
        idleWhile { startNumber() == null }
        // Changed only after the first load, so reading "8" later proves that the pull reloaded
        // the profile.
        backend.data.getJSONArray("profiles").getJSONObject(0).getJSONObject("participant").put("start_number", "8")

        val swipe = screen.binding.swipeRefresh
        swipe.isRefreshing = true
        swipe.refreshListener().onRefresh()
        idleWhile { swipe.isRefreshing }
        assertFalse(swipe.isRefreshing)
        assertEquals("8", startNumber())
    }

    /** With an event, the event profile's header opens the profile's own participant. */
    @Test
    fun eventProfileHeaderOpensTheProfilesParticipant() {
        backend.data.getJSONArray("profiles").getJSONObject(0)
            .put("participant", JSONObject().put("id", 60001).put("race_id", 1061).put("name", "Lotte Bakker").put("start_number", "7"))
        SignInState.update(true)
        // With a current event set, the router is expected to move on to the event profile, and
        // the wait below gives it time to do so.
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = openProfileTab()
        idleWhile { main.navController.currentDestination?.id != R.id.eventProfileFragment }
        val screen = main.page() as EventProfileFragment
        // The click is made only once the header has a click listener attached.
        idleWhile { !screen.binding.header.hasOnClickListeners() }

        screen.binding.header.performClick()
        idleWhile { main.navController.currentDestination?.id != R.id.participantDetailBottomSheetFragment }
        // The sheet opened from the header carries the seeded participant's id, 60001.
        assertEquals(60001L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }
}
