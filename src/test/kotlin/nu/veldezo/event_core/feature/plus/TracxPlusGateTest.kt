/*
 * Robolectric tests for the Plus screens with no purchase present. Each test launches the app
 * against the BackendServer and opens one destination through the navigation controller. It then
 * checks both what the Compose content shows, via composeTexts, and the state held by the screen's
 * view model. String resources are read through the fragment so that expectations follow the
 * test's configuration; one title is a literal English string.
 */
package nu.veldezo.event_core.feature.plus

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import categorycompare.CompareToCategoryViewModel
import compare.CompareViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import favourites.CompareToMyFavouritesViewModel
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launchApp
import testing.stopApp
import backend.BackendServer
import testing.open
import testing.composeTexts
import testing.idleWhile

/** The paid Plus screens, opened from the app's navigation: without a Play purchase they answer unpaid. */
@RunWith(RobolectricTestRunner::class)
class TracxPlusGateTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    /**
     * Launches a fresh app and starts the backend on each call, so a test uses it once; the last
     * test opens two screens in one app and launches that app itself.
     */
    private fun open(destination: Int): Fragment {
        return launchApp(backend.start()).open(destination)!!
    }

    @Test
    fun subscribeScreenAnswersUnpaid() {
        val fragment = open(R.id.tracxPlusSubscribeFragment) as TracxPlusSubscribeFragment
        // The fragment's view is a Compose host, so its texts are read with composeTexts rather
        // than findViewById.
        assertTrue(fragment.view is AbstractComposeView)
        val unavailable = fragment.getString(R.string.plus_subscribe_unavailable)
        idleWhile { unavailable !in fragment.requireView().composeTexts() }
        assertTrue(unavailable in fragment.requireView().composeTexts())
        assertFalse(fragment.viewModel.uiState.value.isPlus)
        assertTrue(fragment.viewModel.uiState.value.options.isEmpty())
    }

    @Test
    fun compareKeepsNoComparisonUnpaid() {
        val fragment = open(R.id.compareFragment) as CompareFragment
        // The compare button is clicked and the main looper drained, so any work it posted has run
        // before the view model is read.
        fragment.requireView().findViewById<View>(R.id.bt_compare).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider with the fragment as owner returns the instance the fragment already
        // holds for this class, not a new one.
        val viewModel = ViewModelProvider(fragment)[CompareViewModel::class.java]
        // The !! makes a null comparison fail too: the value must exist and be empty.
        assertTrue(viewModel.comparison.value!!.isEmpty())
    }

    @Test
    fun compareToCategoryShowsTheGateUnpaid() {
        val fragment = open(R.id.compareToCategoryFragment) as CompareToCategoryFragment
        val texts = listOf(fragment.getString(R.string.plus_compare_category), fragment.getString(R.string.plus_gate_title))
        idleWhile { !fragment.requireView().composeTexts().containsAll(texts) }
        assertTrue(fragment.requireView().composeTexts().containsAll(texts))
        // Besides showing the gate texts, the state must report not Plus and hold no rows.
        val state = ViewModelProvider(fragment)[CompareToCategoryViewModel::class.java].uiState.value
        assertFalse(state.isPlus)
        assertTrue(state.rows.isEmpty())
    }

    @Test
    fun compareToEventAndToFavouritesShowTheirScreensUnpaid() {
        val main = launchApp(backend.start())
        // Both screens are opened in this one launched app.
        val event = main.open(R.id.compareToEventFragment)!!
        val eventTexts = listOf(event.getString(R.string.plus_compare_event), event.getString(R.string.plus_gate_title))
        idleWhile { !event.requireView().composeTexts().containsAll(eventTexts) }
        assertTrue(event.requireView().composeTexts().containsAll(eventTexts))

        val favourites = main.open(R.id.compareToMyFavouritesFragment) as CompareToMyFavouritesFragment
        // A literal English title, unlike the resource strings used elsewhere.
        idleWhile { "Compare to my favourites" !in favourites.requireView().composeTexts() }
        assertTrue("Compare to my favourites" in favourites.requireView().composeTexts())
        assertTrue(ViewModelProvider(favourites)[CompareToMyFavouritesViewModel::class.java].uiState.value.items.isEmpty())
    }
}
