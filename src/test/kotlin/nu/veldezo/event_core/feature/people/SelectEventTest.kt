/*
 * Tests that selecting event 103 goes through a disclaimer dialog, both from the events overview
 * and from the event search. A row is clicked, the latest dialog is taken from Robolectric's
 * ShadowDialog and its positive button is pressed. The test then waits for the global
 * AppColors.currentEvent to become event 103.
 */
package nu.veldezo.event_core.feature.people

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** Selecting an event with a disclaimer: a tap in the events overview or on a search result asks first, and "OK" makes it the current event. */
@RunWith(RobolectricTestRunner::class)
class SelectEventTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun confirmedDisclaimerSelectsTheEvent() {
        val main = launchApp(backend.start())
        val list = main.open(R.id.eventsOverviewFragment)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // indexOfFirst gives -1 until event 103 is in the adapter's list; the list may also hold
        // items that are not events.
        val position = { (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { it is Event && it.id == 103L } }
        idleWhile { position() < 0 }

        // The unchecked cast lets createViewHolder and bindViewHolder be called with a plain
        // ViewHolder.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound by hand at the event's position, so the click does not
        // depend on the RecyclerView having laid that row out.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position())).also { adapter.bindViewHolder(it, position()) }
        row.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleWhile { AppColors.currentEvent.value?.id != 103L }
        assertEquals("Zeeland Triathlon", AppColors.currentEvent.value?.name)
    }

    @Test
    fun searchResultAsksTheDisclaimerFirst() {
        val main = launchApp(backend.start())
        val search = main.open(R.id.searchEventsFragment)!!.requireView()
        search.findViewById<EditText>(R.id.query).setText("zeeland")
        val results = search.findViewById<RecyclerView>(R.id.results)
        val first = { (results.adapter as ListAdapter<*, *>).currentList.firstOrNull() as? Event }
        // Here the row is taken from the RecyclerView itself, so the wait also covers its layout
        // of position 0.
        idleWhile { first()?.id != 103L || results.findViewHolderForAdapterPosition(0) == null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleWhile { ShadowDialog.getLatestDialog() !is AlertDialog }
        // No current event is set until the dialog is confirmed.
        assertEquals(null, AppColors.currentEvent.value)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleWhile { AppColors.currentEvent.value?.id != 103L }
        assertEquals("Zeeland Triathlon", AppColors.currentEvent.value?.name)
    }
}
