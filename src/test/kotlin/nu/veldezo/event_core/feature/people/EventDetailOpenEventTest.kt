/*
 * Checks the "open event" button of the event detail bottom sheet. The first test navigates
 * straight to the sheet for event 104, waits for the button to become enabled and taps it. Event
 * 104 must then be the current event. The second test opens the sheet by tapping event 103's card
 * on the events map. Its button raises an AlertDialog, and the current event stays unset until the
 * dialog's positive button is pressed.
 */
package nu.veldezo.event_core.feature.people

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import directions.EventDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.open
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** The event detail sheet's "open event": once the event has loaded, the button makes it the current event (after its disclaimer, if it has one). */
@RunWith(RobolectricTestRunner::class)
class EventDetailOpenEventTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun openEventMakesItTheCurrentEvent() {
        val main = launchApp(backend.start())
        // The NavController is driven directly with the directions for event 104, without going
        // through any list.
        main.navController.navigate(EventDirections(104))
        // The sheet is added to the nav host asynchronously, so the test waits before looking it
        // up with single().
        idleWhile { main.host.childFragmentManager.fragments.none { it is EventDetailBottomSheetFragment } }
        val button = main.host.childFragmentManager.fragments.filterIsInstance<EventDetailBottomSheetFragment>().single()
            .requireView().findViewById<View>(R.id.event_button)
        // The button stays disabled until the event has loaded, so an earlier click would do
        // nothing.
        idleWhile { !button.isEnabled }

        button.performClick()
        // Making the event current is asynchronous; the wait ends once AppColors holds event 104.
        idleWhile { AppColors.currentEvent.value?.id != 104L }
        assertEquals("Antwerp 10 Miles", AppColors.currentEvent.value?.name)
    }

    @Test
    fun eventOpenedFromTheMapAsksItsDisclaimerFirst() {
        val main = launchApp(backend.start())
        // The map screen is opened through navigation; its events_list RecyclerView holds the
        // event cards.
        val cards = main.open(R.id.eventsFilterMapFragment)!!.requireView().findViewById<RecyclerView>(R.id.events_list)
        // The index is recomputed on each call because the list's content and order can change
        // while it loads; -1 means event 103 is not in it yet.
        val position = { (cards.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as Event).id == 103L } }
        // The card needs both its data present and a bound view holder before it can be clicked.
        idleWhile { position() < 0 || cards.findViewHolderForAdapterPosition(position()) == null }
        cards.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        // singleOrNull lets the wait below poll until the sheet is added, where single() would
        // throw.
        val sheet = { main.host.childFragmentManager.fragments.filterIsInstance<EventDetailBottomSheetFragment>().singleOrNull() }
        idleWhile { sheet() == null }
        val button = sheet()!!.requireView().findViewById<View>(R.id.event_button)
        idleWhile { !button.isEnabled }

        button.performClick()
        // Event 103 has a disclaimer, so the click shows a dialog instead of switching the event.
        idleWhile { ShadowDialog.getLatestDialog() !is AlertDialog }
        // No event was made current in this test, so null here shows the button did not switch
        // events before the dialog was answered.
        assertEquals(null, AppColors.currentEvent.value)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the positive button does event 103 become current.
        idleWhile { AppColors.currentEvent.value?.id != 103L }
        assertEquals("Zeeland Triathlon", AppColors.currentEvent.value?.name)
    }
}
