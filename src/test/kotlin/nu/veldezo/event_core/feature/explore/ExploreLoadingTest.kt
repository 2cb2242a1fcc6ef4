package nu.veldezo.event_core.feature.explore

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import kotlinx.coroutines.launch
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The start screen's loading overlay: shown while Explore loads, removed once the load is done. */
@RunWith(RobolectricTestRunner::class)
class ExploreLoadingTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun loadingShowsTheOverlayUntilTheLoadEnds() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        val overlay = { main.findViewById<View>(R.id.loading_indicator) }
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
        explore.lifecycleScope.launch { explore.viewModel.loadExplore() }
        idleWhile(15_000) { !shown || overlay() != null }

        assertTrue(shown)
        assertNull(overlay())
    }
}
