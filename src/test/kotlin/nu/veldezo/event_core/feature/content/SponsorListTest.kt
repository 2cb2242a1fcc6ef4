/*
 * Checks the sponsor list bottom sheet against a backend seeded with a single sponsor for event
 * 106. It waits for the sheet's adapter to hold that sponsor and asserts on its name. It then lays
 * out the list and taps the first row. The Intent the activity starts must be a VIEW of the
 * sponsor's url.
 */
package nu.veldezo.event_core.feature.content

import android.content.Intent
import android.view.View
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.event_core.util.AppColors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The partners sheet lists the event's sponsors; a tap opens the sponsor's website. */
@RunWith(RobolectricTestRunner::class)
class SponsorListTest {
    /**
     * The default backend data is loaded and its "sponsors" array replaced with one entry. Its
     * event_id of 106 matches the event made current in the test, so the sheet's list has exactly
     * this row.
     */
    private val backend = BackendServer(BackendServer.load().put("sponsors", JSONArray()
        .put(JSONObject().put("id", 71).put("event_id", 106).put("name", "Bakkerij Veluwe").put("url", "https://bakkerij.example"))))

    @After
    fun stop() = stopApp(backend)

    @Test
    fun tapOpensTheSponsorsSite() {
        // The sheet is expected to show only sponsors of the current event, hence 106 here
        // matching event_id above.
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        main.open(R.id.sponsorListBottomSheetFragment)
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<SponsorListBottomSheetFragment>().single()
        val list = sheet.binding.items
        // The assertion reads the adapter's currentList rather than views, so it needs no layout;
        // layout is needed only for the click below.
        idleWhile { sheet.adapter.currentList.isEmpty() }
        assertEquals(listOf("Bakkerij Veluwe"), sheet.adapter.currentList.map { it.name })

        // Without measuring and laying out, findViewHolderForAdapterPosition(0) returns null
        // because no view holder has been bound yet, and the !! below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records activities started from main instead of launching them;
        // nextStartedActivity takes the Intent the row click produced.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://bakkerij.example", opened.dataString)
    }
}
