package nu.veldezo.event_core.feature.plus

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import categorycompare.CompareToCategoryViewModel
import compare.CompareViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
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

/** The paid Plus screens, opened from the app's navigation: without a Play purchase they answer unpaid. */
@RunWith(RobolectricTestRunner::class)
class TracxPlusGateTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    private fun open(destination: Int): Fragment {
        return launchApp(backend.start()).open(destination)!!
    }

    @Test
    fun subscribeScreenAnswersUnpaid() {
        val fragment = open(R.id.tracxPlusSubscribeFragment) as TracxPlusSubscribeFragment
        assertTrue(fragment.view is ComposeView)
        assertFalse(fragment.viewModel.uiState.value.isPlus)
        assertTrue(fragment.viewModel.uiState.value.options.isEmpty())
    }

    @Test
    fun compareKeepsNoComparisonUnpaid() {
        val fragment = open(R.id.compareFragment) as CompareFragment
        fragment.requireView().findViewById<View>(R.id.bt_compare).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(fragment)[CompareViewModel::class.java]
        assertTrue(viewModel.comparison.value!!.isEmpty())
    }

    @Test
    fun compareToCategoryShowsTheGateUnpaid() {
        val fragment = open(R.id.compareToCategoryFragment) as CompareToCategoryFragment
        assertTrue(fragment.view is ComposeView)
        val state = ViewModelProvider(fragment)[CompareToCategoryViewModel::class.java].uiState.value
        assertFalse(state.isPlus)
        assertTrue(state.rows.isEmpty())
    }
}
