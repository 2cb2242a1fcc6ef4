package nu.veldezo.event_core.feature.content

import android.widget.TextView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Year
import testing.host
import testing.launchApp
import testing.open
import testing.stopApp

/** The about sheet: it shows the app's version, its organizer and this year's copyright. */
@RunWith(RobolectricTestRunner::class)
class AboutSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun aboutShowsVersionAndCopyright() {
        val main = launchApp(backend.start())
        main.open(R.id.aboutBottomSheetFragment)
        val view = main.host.childFragmentManager.fragments.filterIsInstance<AboutBottomSheetFragment>().single().requireView()

        assertEquals("Version 1.0", view.findViewById<TextView>(R.id.version).text.toString())
        assertEquals("Organizer ID: ", view.findViewById<TextView>(R.id.organizer_id).text.toString())
        // Built from Year.now(), so the expected text follows the test machine's clock and stays
        // correct from year to year.
        assertEquals("© ${Year.now().value}", view.findViewById<TextView>(R.id.copyright).text.toString())
    }
}
