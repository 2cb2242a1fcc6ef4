/*
 * Covers the Explore start screen and start-up requests against the backend replacement. The first
 * test adds an event starting now and reads the backend's own "today" endpoint to get the expected
 * names. It then compares them with the titles the list shows. Two tests check that start-up goes
 * on to load the weather forecast, one for an event with no contact data. The last checks that the
 * current event's social links are shown and that tapping one opens its URL.
 */
package nu.veldezo.event_core.feature.explore

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.core.view.children
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardViewModel
import backend.BackendServer
import java.net.URL
import nu.veldezo.event_core.R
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
import testing.stopApp
import testing.page

/** The explore job: the app's start screen shows today's events of the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun startScreenShowsTodaysEvents() {
        val now = java.time.OffsetDateTime.now()
        // The added event starts now and ends two hours later, so the backend counts it among
        // today's events.
        backend.data.getJSONArray("events").put(
            org.json.JSONObject().put("id", 900).put("name", "Explore Test Run").put("start_date", now.toString())
                .put("end_date", now.plusHours(2).toString()).put("sports", JSONArray(listOf("running")))
        )
        addForecastDay()
        val url = backend.start()
        // The expected names come from the same endpoint the app uses, so the assertion follows
        // the backend's data rather than a fixed list. trimEnd('/') keeps the joined path from
        // having a double slash.
        val expected = JSONArray(URL(url.trimEnd('/') + "/api.raceapp.example/v1/events/today").readText())
            .let { array -> List(array.length()) { array.getJSONObject(it).getString("name") } }

        val main = launchApp(url)
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        val titles = { (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
        // coerceAtLeast(1) makes the wait require at least one item even if expected were empty,
        // so the test never passes on a list that has not loaded.
        idleWhile(15_000) { (recycler.adapter?.itemCount ?: 0) < expected.size.coerceAtLeast(1) }
        // Draining the main looper lets the adapter's pending updates post before the layout
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        // A spec of 0 is MeasureSpec UNSPECIFIED in both directions, so the list measures without
        // a size limit. The 4000 height in the layout then leaves room to bind every row for
        // titles().
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)

        assertTrue("Explore Test Run" in expected)
        assertEquals(expected, titles())

        // The start's contact sync is answered, so the start goes on to ask for the weather forecast.
        assertForecastLoads(main)
    }

    /** A start with a picked event the data holds no contact for gets an empty contact and goes on to the forecast. */
    @Test
    fun eventWithoutContactStartsToTheForecast() {
        // Event 7215 is added with only an id and name, so the backend has no contact for it,
        // which is the case this test covers.
        backend.data.getJSONArray("events").put(JSONObject().put("id", 7215).put("name", "Own Run"))
        addForecastDay()
        // Set before launch so start-up runs with this event already picked.
        AppColors.currentEvent.value = Event(7215, "Own Run")
        assertForecastLoads(launchApp(backend.start()))
    }

    /** A forecast day within the week the start asks for. */
    private fun addForecastDay() {
        // The first entry of the backend's weather data is used; its "days" array gains one more
        // day.
        val days = backend.data.getJSONArray("weather").getJSONObject(0).getJSONArray("days")
        // A copy of day 0 is made by reparsing its JSON, so day 0 itself stays unchanged. Only
        // forecastStart is replaced, with tomorrow truncated to whole seconds, which places the
        // day within the week start-up asks for.
        days.put(JSONObject(days.getJSONObject(0).toString()).put("forecastStart", java.time.OffsetDateTime.now().plusDays(1).withNano(0).toString()))
    }

    private fun assertForecastLoads(main: nu.veldezo.event_core.feature.main.MainActivity) {
        // The DashboardViewModel is obtained from the fragment returned by page(), so the instance
        // shares that fragment's ViewModelStore.
        val dashboard = ViewModelProvider(main.page()!!)[DashboardViewModel::class.java]
        idleWhile(15_000) { dashboard.forecastList.value.isEmpty() }
        assertTrue(dashboard.forecastList.value.isNotEmpty())
    }

    @Test
    fun socialLinkOfTheEventOpensIt() {
        // Event 101 is the one the backend gives the Instagram and Facebook links to.
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop")
        val main = launchApp(backend.start())
        val links = main.findViewById<LinearLayout>(R.id.social_links)
        // The links are added as child views once loaded; until then the container is empty.
        idleWhile { links.childCount == 0 }
        assertEquals(listOf("Instagram", "Facebook"), links.children.map { (it as TextView).text.toString() }.toList())

        // The first child is Instagram, as asserted above, so its URL is expected in the started
        // Intent.
        links.getChildAt(0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://instagram.example/damloop", opened.dataString)
    }
}
