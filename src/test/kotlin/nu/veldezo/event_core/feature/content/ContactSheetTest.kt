/*
 * Opens the contact bottom sheet for a current event and checks the website, email and phone texts
 * that it shows. It then clicks the website and the second social link and checks the view intents
 * they start.
 */
package nu.veldezo.event_core.feature.content

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.util.AppColors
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

/** The contact sheet shows the contact details the start screen loaded; its website and social links open. */
@RunWith(RobolectricTestRunner::class)
class ContactSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun contactSheetShowsAndOpensTheEventsLinks() {
        // Set before launch so the start screen loads this event's contact details.
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop")
        val main = launchApp(backend.start())
        main.open(R.id.contactBottomSheetFragment)
        val view = main.host.childFragmentManager.fragments.filterIsInstance<ContactBottomSheetFragment>().single().requireView()
        val website = view.findViewById<TextView>(R.id.website)
        // The texts fill in once the details arrive, so an empty website field means they have not
        // loaded yet.
        idleWhile { website.text.isEmpty() }
        assertEquals(listOf("https://damloop.example", "info@damloop.example", "+31 20 000 0000"),
            listOf(R.id.website, R.id.email, R.id.phone).map { view.findViewById<TextView>(it).text.toString() })

        website.performClick()
        assertEquals("https://damloop.example", shadowOf(main).nextStartedActivity.dataString)
        // Child 1 is the second social link, so the order of the children inside social_links
        // decides which URL opens.
        view.findViewById<LinearLayout>(R.id.social_links).getChildAt(1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://facebook.example/damloop", opened.dataString)
    }
}
