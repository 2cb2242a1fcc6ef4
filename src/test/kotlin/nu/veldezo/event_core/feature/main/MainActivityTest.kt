package nu.veldezo.event_core.feature.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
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
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/**
 * The main screen from the start: an event picked on Explore shows the event tab and its timeline, whose
 * live-tracking button opens the live map; a server error opens the generic error screen; "my tasks" opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        SignInState.update(false)
        stopApp(backend)
    }

    /** Starts the app and taps today's event on Explore. */
    private fun pickEventOnExplore(): MainActivity {
        val now = java.time.OffsetDateTime.now()
        backend.data.getJSONArray("events").put(
            JSONObject().put("id", 900).put("name", "Main Test Run").put("start_date", now.toString())
                .put("end_date", now.plusHours(2).toString()).put("sports", JSONArray(listOf("running")))
        )
        val main = launchApp(backend.start())
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        idleWhile(15_000) { (recycler.adapter?.itemCount ?: 0) == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        recycler.getChildAt(0).performClick()
        idleWhile { main.navController.currentDestination?.id != R.id.timelineFragment }
        return main
    }

    @Test
    fun pickedEventShowsTheEventTab() {
        val main = pickEventOnExplore()
        idleWhile { !main.binding.bottomNavigation.menu.findItem(R.id.timelineFragment).isVisible }
        assertTrue(main.binding.bottomNavigation.menu.findItem(R.id.timelineFragment).isVisible)
    }

    @Test
    fun timelineLiveTrackingButtonOpensTheLiveMap() {
        val main = pickEventOnExplore()
        main.findViewById<View>(R.id.live_tracking_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.trackingMapFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun serverErrorOpensTheGenericErrorScreen() {
        // The backend answers everything but the profile's events, which fail on the server.
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.method == "GET" && request.requestUrl!!.encodedPath.endsWith("/v1/events")) MockResponse().setResponseCode(503)
                    else backend.dispatch(request)
            }
        }
        SignInState.update(true)
        val main = launchApp(server.url("/").toString())
        main.open(R.id.profileFragment)
        idleWhile { main.navController.currentDestination?.id != R.id.generic_error }
        assertEquals(R.id.generic_error, main.navController.currentDestination?.id)
        server.shutdown()
    }

    @Test
    fun myTasksTabOpensTheChat() {
        val main = launchApp(backend.start())
        main.binding.bottomNavigation.selectedItemId = R.id.menu_main_mytasks
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chatFragment, main.navController.currentDestination?.id)
    }
}
