/*
 * Opens the compare-with-Tracx screen in a launched app with no purchase and checks the Compose
 * host, the two gate texts and the view model's state.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Rule
import testing.dropLeftoverFailures
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.launchApp
import testing.stopApp
import backend.BackendServer
import testing.open
import tracx.CompareToTracxViewModel

/** Compare with the race's Tracx users, opened from the app's navigation: without a Play purchase it shows the Plus gate. */
@RunWith(RobolectricTestRunner::class)
class CompareToTracxTest {
    /**
     * Order 0 puts this rule outside the empty Compose rule, which finds the Compose content of
     * the activity that the test launches itself.
     */
    @get:Rule(order = 0)
    val leftovers = dropLeftoverFailures()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun showsTheGateUnpaid() {
        val main = launchApp(backend.start())
        val fragment = main.open(R.id.compareToTracxFragment) as CompareToTracxFragment
        assertTrue(fragment.view is AbstractComposeView)
        compose.onNodeWithText(fragment.getString(R.string.plus_compare_tracx)).assertExists()
        compose.onNodeWithText(fragment.getString(R.string.plus_gate_title)).assertExists()
        // ViewModelProvider with the fragment as owner returns the fragment's existing view model,
        // whose state must be unpaid with no rows.
        val state = ViewModelProvider(fragment)[CompareToTracxViewModel::class.java].uiState.value
        assertFalse(state.isPlus)
        assertTrue(state.rows.isEmpty())
    }
}
