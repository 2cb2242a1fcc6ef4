/*
 * Opens the start-number info bottom sheet through navigation without setting a current event. It
 * checks three things: the nav controller's destination, the sheet's title text, and that the
 * description's link colour equals primaryColor().
 */
package nu.veldezo.event_core.feature.content

import android.widget.TextView
import eventstate.primaryColor
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.host
import testing.launchApp
import testing.open
import testing.stopApp

/** The start-number info sheet opens from the app's navigation, its links in the event's colour. */
@RunWith(RobolectricTestRunner::class)
class StartNumberInfoSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun infoSheetOpens() {
        // No current event is set, so the title and link colour are checked in the app's state
        // without a picked event.
        val main = launchApp(backend.start())
        main.open(R.id.startNumberInfoBottomSheetFragment)
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<StartNumberInfoBottomSheetFragment>().single()

        // The destination check shows the sheet was reached through the NavController, not merely
        // added as a fragment.
        assertEquals(R.id.startNumberInfoBottomSheetFragment, main.navController.currentDestination?.id)
        assertEquals("Your start number", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        // linkTextColors is a ColorStateList; its defaultColor is the colour of links in the
        // normal state, compared with the value primaryColor() yields.
        assertEquals(primaryColor(), sheet.requireView().findViewById<TextView>(R.id.description).linkTextColors.defaultColor)
    }
}
