/*
 * Drives MainActivity through start-up paths against the backend replacement. Several tests pick
 * an event on Explore and then check the timeline tab and the live-tracking button. Others start
 * live tracking and check that GpsTrackingService was started. The error tests run behind a second
 * MockWebServer that answers the profile's events request with a chosen status and body. It hands
 * every other request to the main backend. The last test delivers a chat message and checks that
 * the "my tasks" tab shows it. Tests share global state such as SignInState, which stop() resets.
 */
package nu.veldezo.event_core.feature.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.StartupViewModel
import app.registration.SignInState
import backend.BackendServer
import com.garnoro.close.ui.chat.ChatFragment
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.openEventChat
import testing.stopApp

/**
 * The main screen from the start: an event picked on Explore shows the event tab and its timeline, whose
 * live-tracking button opens the live map; a server error opens the generic error screen, another error shows its message in
 * the banner; "my tasks" shows the event's chat.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendServer()
    /**
     * Set only by startWithFailingEvents; stays null in the other tests, hence the safe call in
     * stop().
     */
    private var failing: MockWebServer? = null

    @After
    fun stop() {
        // SignInState is global, so a signed-in state left by one test would carry into the next
        // test without this reset.
        SignInState.update(false)
        stopApp(backend)
        // Shut down after stopApp so requests still delegated to backend have finished being
        // answered.
        failing?.shutdown()
    }

    /** Starts the app and taps today's event on Explore. */
    private fun pickEventOnExplore(): MainActivity {
        val now = java.time.OffsetDateTime.now()
        // Adding an event that starts now makes Explore's list non-empty, so the first row always
        // exists to be tapped.
        backend.data.getJSONArray("events").put(
            JSONObject().put("id", 900).put("name", "Main Test Run").put("start_date", now.toString())
                .put("end_date", now.plusHours(2).toString()).put("sports", JSONArray(listOf("running")))
        )
        val main = launchApp(backend.start())
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        idleWhile(15_000) { (recycler.adapter?.itemCount ?: 0) == 0 }
        // Draining the looper after the wait lets any posted adapter update land before the list
        // is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(0, 0)
        // Without this layout pass getChildAt(0) returns null and performClick would throw.
        recycler.layout(0, 0, 1080, 4000)
        recycler.getChildAt(0).performClick()
        // The tap navigates asynchronously, so the helper returns only once the timeline is the
        // current destination.
        idleWhile { main.navController.currentDestination?.id != R.id.timelineFragment }
        return main
    }

    @Test
    fun pickedEventShowsTheEventTab() {
        val main = pickEventOnExplore()
        // The event tab's menu item is made visible after the pick, possibly later than
        // navigation, so the test waits for it.
        idleWhile { !main.binding.bottomNavigation.menu.findItem(R.id.timelineFragment).isVisible }
        assertTrue(main.binding.bottomNavigation.menu.findItem(R.id.timelineFragment).isVisible)
    }

    @Test
    fun timelineLiveTrackingButtonOpensTheLiveMap() {
        val main = pickEventOnExplore()
        main.findViewById<View>(R.id.live_tracking_button).performClick()
        // performClick only posts the navigation; idling the main looper runs it before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.trackingMapFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun liveTrackingRunsTheTrackingService() {
        val main = launchApp(backend.start())
        // Live tracking is started directly on the repository held by the activity-scoped
        // StartupViewModel, bypassing the UI.
        ViewModelProvider(main)[StartupViewModel::class.java].gpsLiveTrackingRepository.startLiveTracking(60001L)
        idleWhile { !main.liveTrackingActive }
        val app = main.application
        // generateSequence pulls recorded service Intents until null, so last() is the most
        // recently started service. last() throws if no service was started at all.
        assertEquals(GpsTrackingService::class.java.name, generateSequence { shadowOf(app).nextStartedService }.last().component?.className)
    }

    /** Starts the app signed in on the backend, whose answer to the profile's events is [code] with [body], and opens the profile. */
    private fun startWithFailingEvents(code: Int, body: String = ""): MainActivity {
        val server = MockWebServer().apply {
            // Only a GET whose path ends in "/v1/events" gets the chosen code and body; every
            // other request goes to backend.dispatch, so the rest of start-up sees normal data.
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.method == "GET" && request.requestUrl!!.encodedPath.endsWith("/v1/events")) MockResponse().setResponseCode(code).setBody(body)
                    else backend.dispatch(request)
            }
        }
        failing = server
        // Signed in, so the profile screen requests the user's events, which is the request the
        // dispatcher fails.
        SignInState.update(true)
        return launchApp(server.url("/").toString()).apply { open(R.id.profileFragment) }
    }

    @Test
    fun serverErrorOpensTheGenericErrorScreen() {
        val main = startWithFailingEvents(503)
        // A 503 is a server error, which is expected to navigate to the generic_error destination.
        idleWhile { main.navController.currentDestination?.id != R.id.generic_error }
        assertEquals(R.id.generic_error, main.navController.currentDestination?.id)
    }

    @Test
    fun clientErrorShowsItsMessageInTheBanner() {
        // The body is JSON with a title and a detail; the banner is expected to show the detail
        // text.
        val main = startWithFailingEvents(403, """{"title":"Forbidden","detail":"Events are closed for this account"}""")
        // errorBanner is a Lazy; checking isInitialized first avoids creating the banner just by
        // reading it.
        idleWhile { !main.errorBanner.isInitialized() || !main.errorBanner.value.isShown }
        assertEquals("Events are closed for this account", main.errorBanner.value.binding.message.text.toString())
    }

    @Test
    fun clientErrorWithoutMessageShowsNoBanner() {
        val main = startWithFailingEvents(404)
        // The 404 has an empty body, so there is no message to show. The wait is on the error
        // reaching eventsLiveData, then the looper is drained before checking the banner stayed
        // hidden.
        idleWhile { main.viewModel.eventsLiveData.value?.error == null }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!main.errorBanner.isInitialized() || !main.errorBanner.value.isShown)
    }

    @Test
    fun myTasksTabShowsTheEventChat() {
        val main = launchApp(backend.start())
        // The message is delivered to the channel before the chat is opened, so the chat's history
        // includes it.
        CloseChannelController.getInstance(main).deliver(
            CloseChannelController.Message("winter-trail-2026", "host", "Host", "Pick up your start number at the desk", Date()),
        )
        // openEventChat yields an object that is dismissed straight away; the test only needs the
        // chat for event 106 and channel "winter-trail-2026" set up.
        main.openEventChat(106, "winter-trail-2026").dismiss()

        // Selecting the item through selectedItemId runs the same handler a tap would.
        main.binding.bottomNavigation.selectedItemId = R.id.menu_main_mytasks
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chatFragment, main.navController.currentDestination?.id)
        val chat = main.host.childFragmentManager.fragments.filterIsInstance<ChatFragment>().single().requireView()
        // Each message's sender and text are expected in one TextView as "sender: text".
        assertTrue(chat.texts().any { "Host: Pick up your start number at the desk" in it })
    }

    /**
     * Collects the text of every TextView under this view, depth first; non-text leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) children.flatMap { it.texts() }.toList() else listOfNotNull((this as? TextView)?.text?.toString())
}
