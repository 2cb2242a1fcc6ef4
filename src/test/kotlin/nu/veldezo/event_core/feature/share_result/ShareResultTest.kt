/*
 * Launches the app, opens the share-result destination and clicks its Next view once, checking
 * that the ViewPager2 moves from page 0 to page 1 and that Next is then hidden.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launchApp
import testing.stopApp
import backend.BackendServer
import testing.open

/** The share-result job: its ViewModel comes from the graph and Next pages from the event card to the selfie card. */
@RunWith(RobolectricTestRunner::class)
class ShareResultTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun nextPagesFromTheEventCardToTheSelfieCard() {
        val main = launchApp(backend.start())
        main.open(R.id.shareResultFragment)

        val pager = main.findViewById<ViewPager2>(R.id.pager)
        val next = main.findViewById<View>(R.id.next)
        assertEquals(0, pager.currentItem)
        next.performClick()
        // Idled so that any updates posted by the click finish before the pager and the button are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, next.visibility)
    }
}
