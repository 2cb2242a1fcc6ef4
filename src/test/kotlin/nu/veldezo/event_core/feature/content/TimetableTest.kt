/*
 * Opens the timetable screen for event 106 with a backend whose timetable holds two entries for
 * that event. It checks the screen's structure first: the map container must host a
 * SupportMapFragment, and the two buttons carry their labels. It then waits for the list to fill,
 * lays it out and compares the row names in order. Finally it waits for the title to become the
 * event's name, which arrives after the list.
 */
package nu.veldezo.event_core.feature.content

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.util.AppColors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The timetable screen shows the event's schedule from the backend under its map, titled by the event. */
@RunWith(RobolectricTestRunner::class)
class TimetableTest {
    /**
     * Both entries carry participation_id 106, the same id passed as the eventId argument below.
     * The expected order "Start Trail 25 km" then "Prize giving" is the order they are put here.
     */
    private val backend = BackendServer(BackendServer.load().put("timetable", JSONArray()
        .put(JSONObject().put("id", 1).put("participation_id", 106).put("name", "Start Trail 25 km").put("location", "Hoenderloo"))
        .put(JSONObject().put("id", 2).put("participation_id", 106).put("name", "Prize giving").put("location", "Finish area"))))

    @After
    fun stop() = stopApp(backend)

    @Test
    fun timetableListsTheSchedule() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        // The argument is passed as 106L because the screen reads eventId as a Long. open returns
        // the shown fragment, cast here so the binding can be reached.
        val screen = main.open(R.id.timetableFragment, bundleOf("eventId" to 106L)) as TimetableFragment
        // getFragment on the container view returns the fragment placed in it; checking its type
        // shows the map is a Google Maps SupportMapFragment.
        assertTrue(screen.binding.map.getFragment<Fragment>() is SupportMapFragment)
        assertEquals(listOf("Live tracking", "Info"), listOf(screen.binding.btnLiveTracking.text.toString(), screen.binding.btnInfo.text.toString()))
        val list = screen.binding.recyclerTimetables
        // The adapter may be set before its data arrives, so the wait is on the item count, with a
        // null adapter counting as zero.
        idleWhile { (list.adapter?.itemCount ?: 0) == 0 }

        // A fixed exact size forces the RecyclerView to bind rows under Robolectric; the 1920
        // height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Start Trail 25 km", "Prize giving"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        // The screen is titled by its event, loaded from the backend.
        idleWhile { screen.binding.title.text.toString() != "Winter Trail Veluwe" }
        assertEquals("Winter Trail Veluwe", screen.binding.title.text.toString())
    }
}
