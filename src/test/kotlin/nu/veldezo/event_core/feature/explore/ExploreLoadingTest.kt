/*
 * Checks the loading overlay on the Explore start screen, which is added as a child view with id
 * loading_indicator while a load runs. The test first waits until the start-up load has filled the
 * list and the overlay is gone. It then installs a hierarchy listener on Explore's root and starts
 * a second load. The listener proves the overlay appeared, and the last wait proves it was removed
 * again.
 */
package nu.veldezo.event_core.feature.explore

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** The start screen's loading overlay: shown while Explore loads, removed once the load is done. */
@RunWith(RobolectricTestRunner::class)
class ExploreLoadingTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun loadingShowsTheOverlayUntilTheLoadEnds() {
        val main = launchApp(backend.start())
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        // The overlay is looked up anew each time because it is added and removed as a view, not
        // kept and hidden.
        val overlay = { main.findViewById<View>(R.id.loading_indicator) }
        // The wait ends only when the list has items and no overlay is attached, so the second
        // part of the test starts from a settled screen.
        idleWhile(15_000) { (recycler.adapter?.itemCount ?: 0) == 0 || overlay() != null }
        assertNull(overlay())

        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val explore = host.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        var shown = false
        (explore.requireView() as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child.id == R.id.loading_indicator) shown = true
            }

            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        // The second load runs in the fragment's lifecycleScope, so it is cancelled with the
        // fragment and executes on the main looper that idleWhile drives.
        explore.lifecycleScope.launch { explore.viewModel.loadExplore() }
        // The wait ends only once the overlay has been added and also removed again.
        idleWhile(15_000) { !shown || overlay() != null }

        assertTrue(shown)
        assertNull(overlay())
    }
}
