/*
 * Exercises the event tab, the timeline's refresh after leaving and coming back, and the event
 * chat, each against a local backend server. openTimeline launches the app and checks that the
 * timeline tab stays hidden until an event is selected. It then picks the tab and waits for
 * navigation, and the first two tests build on the activity it returns. The chat test starts the
 * chat's socket service by hand from the intent the app recorded, and posts a message from a
 * second socket client. After each test the service's running flag is cleared, then the app and
 * server are stopped.
 */
package nu.veldezo.event_core.feature.timeline

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.provider.ChannelGraph
import backend.BackendServer
import com.garnoro.close.application.BackgroundService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.thecloseapp.close.channel.sdk.CloseChannelController
import constants.ConnectionState
import io.socket.client.IO
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.host
import testing.drawnRows
import testing.idleWhile
import testing.launchApp
import testing.openEventChat
import testing.page
import testing.refreshListener
import testing.stopApp

/**
 * The event home job: a selected event shows its tab, and the tab opens the event's timeline, whose chat entry opens the
 * event's chat.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        // The flag is set on the class, not on an instance, so it is reset by hand here.
        BackgroundService.running = false
        stopApp(backend)
    }

    /**
     * Waits until the condition holds, then drains the main looper once more. Work posted by the
     * change that met the condition, such as a menu or navigation update, has then run before the
     * assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        idleWhile { !condition() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTimeline(eventId: Long): MainActivity {
        val main = launchApp(backend.start())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // No event is selected yet, so the timeline tab must be hidden.
        assertTrue(!tabs.menu.findItem(R.id.timelineFragment).isVisible)

        // The tab's visibility is checked only after the current event is set, which the wait
        // below polls for.
        main.viewModel.selectEvent(eventId)
        waitFor { AppColors.currentEvent.value != null }
        assertEquals(eventId, AppColors.currentEvent.value?.id)
        assertTrue(tabs.menu.findItem(R.id.timelineFragment).isVisible)

        // Selecting the bottom navigation item drives the navigation. The wait ends once the
        // controller's destination is the timeline.
        tabs.selectedItemId = R.id.timelineFragment
        waitFor { main.navController.currentDestination?.id == R.id.timelineFragment }
        return main
    }

    @Test
    fun selectedEventOpensItsTimeline() {
        val main = openTimeline(102)
        // single() fails if no timeline fragment, or more than one, is attached to the host.
        val timeline = main.host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
        assertEquals(102L, timeline.viewModel.eventId)

        // The tiles (the profile card or its placeholder, then the followed participants) are drawn.
        val tiles = timeline.binding.tilesRecycler
        // An item count of 0 covers both a missing adapter and an empty list.
        idleWhile { (tiles.adapter?.itemCount ?: 0) == 0 }
        assertTrue(tiles.adapter!!.itemCount > 0)
        // Equal counts mean every tile is laid out as a row, not only counted by the adapter.
        assertEquals(tiles.adapter!!.itemCount, tiles.drawnRows())
    }

    @Test
    fun timelineStillRefreshesAfterComingBackFromTheEventSwitch() {
        // The user has been through the event's onboarding.
        backend.data.getJSONArray("profiles").getJSONObject(0).put("event_settings", JSONObject(mapOf("event_id" to 106, "onboarding_part" to "done")))
        // Event 106 matches the event_id just written into the first profile's settings.
        val main = openTimeline(106)
        (main.page() as TimelineFragment).binding.eventSwitchButton.performClick()
        waitFor { main.navController.currentDestination?.id == R.id.exploreFragment }

        // A new update is posted on the backend meanwhile; coming back and pulling the list down load it. It is
        // posted before the return, so the reload on return, which may land after the pull's, has it too.
        synchronized(backend.data) {
            // Written while holding backend.data's monitor, so code that synchronizes on the same
            // object sees the new item whole.
            backend.data.getJSONArray("timelines").getJSONObject(0).getJSONArray("items")
                .put(JSONObject(mapOf("type" to "featured", "id" to 9, "title" to "Finish moved to the lake", "date" to "2026-12-12T10:00:00+01:00")))
        }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.navController.currentDestination?.id == R.id.timelineFragment }
        val timeline = main.page() as TimelineFragment
        val swipe = timeline.binding.swipeRefreshLayout
        // Calls the refresh listener directly, as a pull gesture would.
        swipe.refreshListener().onRefresh()
        assertTrue(swipe.isRefreshing)
        val titles = { timeline.viewModel.timelineItems.value.orEmpty().filterIsInstance<ListUpdate.Featured>().map { it.title } }
        // Waits for both the new title and the spinner going off, so a refresh that is still
        // running cannot pass the assertions.
        idleWhile { "Finish moved to the lake" !in titles() || swipe.isRefreshing }
        assertTrue("Finish moved to the lake" in titles())
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun chatEntryOpensTheEventChatAndTheSocketDeliversMessages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = launchApp(backend.start())
        CloseChannelController.graph = ChannelGraph(app)
        val chat = main.openEventChat(106, "winter-trail-2026")
        val controller = CloseChannelController.getInstance(app)
        assertTrue(chat.isShowing && "winter-trail-2026" in chat.texts())

        // The chat's socket service, as the chat started it, connects to the chat server.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BackgroundService::class.java.name }
        // Robolectric only records startService calls, so the service is built from that intent
        // here and runs create and one start command.
        val service = Robolectric.buildService(BackgroundService::class.java, started).create().startCommand(0, 1).get()
        idleWhile { service.socketService.connectionState != ConnectionState.CONNECTED }

        // Another member posts in the chat.
        val member = IO.socket(BackendUrl.of("https://chat.raceapp.example/"), IO.Options().apply {
            transports = arrayOf("websocket")
            auth = mapOf("token" to "member-2")
        }).connect()
        idleWhile { !member.connected() }
        member.emit("chat_message", JSONObject(mapOf("chatId" to "winter-trail-2026", "text" to "Doors open at 8", "senderName" to "Host")))
        // The socket's event thread delivers it; the main looper is left alone meanwhile.
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.messages("winter-trail-2026").none { it.text == "Doors open at 8" } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        member.close()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.texts().any { "Host: Doors open at 8" in it })

        // Types into the first EditText in the dialog's view tree, in the walk order of all().
        chat.window!!.decorView.first<EditText>().setText("See you there")
        chat.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.texts().any { "See you there" in it })
    }

    /**
     * Collects the text of every TextView in the dialog's window.
     */
    private fun AlertDialog.texts(): List<String> = window!!.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private inline fun <reified T : View> View.first(): T = all().filterIsInstance<T>().first()

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + if (this is ViewGroup) (0 until childCount).asSequence().flatMap { getChildAt(it).all() } else emptySequence()
}
