/*
 * Checks that the programme bottom sheet, opened through the app's navigation for event 106, lists
 * the backend's race names in the order they are served. The current event is set before launch,
 * and the test waits for the adapter to fill. It then runs a layout pass and reads each row's name
 * view in child order.
 */
package nu.veldezo.event_core.feature.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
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

/** The programme sheet shows the current event's races from the backend in start order. */
@RunWith(RobolectricTestRunner::class)
class ProgramSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun programmeListsTheRaces() {
        // Set before launchApp, so event 106 is already current when the sheet opens.
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        main.open(R.id.programBottomSheetFragment)
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<ProgramBottomSheetFragment>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows arrive asynchronously from the backend, so the assertion waits until the adapter
        // reports at least one item.
        idleWhile { (list.adapter?.itemCount ?: 0) == 0 }

        // Robolectric runs no layout pass of its own, and a RecyclerView creates child views only
        // when measured and laid out. Without these two calls childCount stays zero and the mapped
        // list is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Child order equals adapter order here, so this also checks that "Trail 25 km" comes
        // before "MTB 60 km".
        assertEquals(listOf("Trail 25 km", "MTB 60 km"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
    }
}
