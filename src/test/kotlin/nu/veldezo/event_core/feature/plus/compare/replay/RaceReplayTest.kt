/*
 * Runs the replay through a MockWebServer. Its dispatcher answers the splits and passings requests
 * for participant 60001 itself and hands every other request to the BackendServer's dispatch, with
 * the app pointed at that server's root URL. The test reads the replay view model's LiveData,
 * checks one Compose text and applies given window insets to check a margin. It then opens the
 * full screen and compares view model identity. Teardown is done by hand: the server is shut down,
 * BackendUrl.PROPERTY cleared, the current event reset and Koin stopped.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import backend.BackendServer
import java.time.Duration
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.util.AppColors
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import testing.dropLeftoverFailures
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.page

/** The race replay, opened from the app's navigation (the replay graph): it loads the race, the participant and its passings; its full screen shares them. */
@RunWith(RobolectricTestRunner::class)
class RaceReplayTest {
    /**
     * Order 0 makes this rule the outer one, wrapping the Compose rule at order 1.
     */
    @get:Rule(order = 0)
    val leftovers = dropLeftoverFailures()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Never started here; the server below uses only its data and its dispatch function.
     */
    private val backend = BackendServer()

    /** The backend replacement, with participant 60001's splits (itself) and one passing (10 km after 55 minutes). */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val participants = backend.data.getJSONArray("participants")
                // Looked up by id on every request, so the splits answer is the participant's own
                // JSON; first throws if 60001 is missing.
                val participant = (0 until participants.length()).map(participants::getJSONObject).first { it.getLong("id") == 60001L }
                val passing = JSONObject().put("id", 1).put("participant", participant)
                    .put("timing_loop", JSONObject().put("id", 7).put("name", "10 km").put("distance", 10000.0))
                    .put("distance", 10000.0).put("timestamp", "2026-12-12T09:55:00+01:00").put("duration", 3300)
                val path = request.path!!
                return when {
                    path.endsWith("/participants/60001/splits") -> json(participant.toString())
                    // Passings come back as a one-element array; any other path falls through to
                    // the BackendServer's answers.
                    path.endsWith("/participants/60001/passings") -> json(JSONArray().put(passing).toString())
                    else -> backend.dispatch(request)
                }
            }
        }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(BackendUrl.PROPERTY)
        AppColors.currentEvent.value = null
        stopKoin()
    }

    @Test
    fun replayLoadsTheRace() {
        server.start()
        AppColors.currentEvent.value = Event(106, "Winter Trail")
        // The server must be started before url() is read, which is why start() comes first.
        val main = launchApp(server.url("/").toString())
        val replay = main.open(R.id.race_replay_graph, bundleOf("raceId" to 1061L, "participantId" to 60001L)) as RaceReplayFragment
        val viewModel = replay.replayViewModel

        idleWhile { viewModel.isReadyLiveData.value != true || viewModel.maxTimeLiveData.value == null }
        assertEquals("Trail 25 km", viewModel.raceLiveData.value?.name)
        assertEquals(listOf(60001L), viewModel.participantsLiveData.value?.map { it.id })
        // The maximum time equals the single passing's duration of 3300 seconds.
        assertEquals(Duration.ofSeconds(3300), viewModel.maxTimeLiveData.value)
        // The bars show the graph option; given the window's insets, the controls keep the FAB margin above the system bars.
        compose.onNodeWithText("Speed").assertExists()
        val bars = Insets.of(0, 40, 0, 60)
        replay.binding.root.dispatchApplyWindowInsets(WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), bars).build().toWindowInsets())
        val margin = replay.resources.getDimensionPixelSize(R.dimen.fab_replay_compare_margin)
        // Only the bottom system-bar inset counts here: with 60 px and, for example, a 16 px
        // dimension, the container's bottom margin would be 76.
        assertEquals(60 + margin, (replay.binding.container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)

        // The full-screen replay shares the replay graph's ViewModel.
        replay.binding.replayMapSettings.performClick()
        // Draining the main looper lets the navigation to the full screen finish before page() is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val fullScreen = main.page() as RaceReplayFullScreenFragment
        // assertSame checks identity, so an equal but separate view model would fail.
        assertSame(viewModel, fullScreen.replayViewModel)
    }
}
