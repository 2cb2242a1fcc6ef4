/*
 * Inflation checks for the app's resources under Robolectric, with each test independent of the
 * others. The plain tests inflate through a themed context so that theme attributes resolve. The
 * every-layout test instead starts the full app against a local backend and uses the activity's
 * inflater. It collects failures and lower-case texts into two lists, and both must be empty. Two
 * further checks pin some resource ids to fixed numbers and inflate the main navigation graph with
 * the navigators its destinations need.
 */
package nu.veldezo.event_core

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflates the layouts (every one, and some through their generated bindings) and the navigation graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingTest {
    @org.junit.After
    fun stopApp() = org.koin.core.context.stopKoin()

    /**
     * Wrapping the context in AppTheme lets layouts that reference theme attributes inflate
     * without an activity.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflatesBindings() {
        // Each asserted view is non-null only if the generated binding found a view with that id
        // in the inflated layout.
        val settings = nu.veldezo.event_core.databinding.FragmentSettingsBinding.inflate(inflater)
        assertNotNull(settings.list)
        val timeline = nu.veldezo.event_core.databinding.FragmentTimelineBinding.inflate(inflater)
        assertNotNull(timeline.headerRecycler)
        val notifications = nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding.inflate(inflater)
        assertNotNull(notifications.generalRow.notificationToggle)
        val search = nu.veldezo.event_core.databinding.FragmentSearchEventsBinding.inflate(inflater)
        assertNotNull(search.results)
        // This binding is inflated through the three-argument overload, attached to a throwaway
        // FrameLayout.
        val input = databinding.ComponentInputBinding.inflate(inflater, FrameLayout(context), true)
        assertNotNull(input.editText)
    }

    /** The app's own layouts, each inflated in the running app (screens they hold come from its graph); none shows a placeholder word (a lower-case one). */
    @Test
    @Config(application = nu.veldezo.eventapp.EventApplication::class)
    fun inflatesEveryLayout() {
        val server = backend.BackendServer()
        val activity = testing.launchApp(server.start())
        val placeholders = mutableListOf<String>()
        // Layout names are read from the source folder relative to the working directory, so the
        // test must run from the module directory. Each name is mapped to its R.layout field by
        // reflection. mapNotNull keeps only the failure messages.
        val failed = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.mapNotNull { name ->
            val parent = FrameLayout(activity)
            // Each layout gets a fresh parent, so one layout's TextViews are never counted
            // together with another's.
            runCatching { activity.layoutInflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, true) }
                .onSuccess { parent.descendants.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.matches(Regex("[a-z][a-z ]*")) }.forEach { placeholders += "$name: $it" } }
                .exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.last()}" }
        }
        // The app and server are stopped before the asserts, so a failing assert does not leave
        // them running.
        testing.stopApp(server)
        assertEquals(emptyList<String>(), failed)
        assertEquals(emptyList<String>(), placeholders)
    }

    @Test
    fun pinnedIdsKeepTheirNumbers() {
        // These are literal values of generated ids; any resource change that shifts this
        // numbering makes the test fail.
        assertEquals(2131363519, R.id.title)
        assertEquals(2132017547, R.string.cancel)
        assertEquals(2131166148, R.dimen.global_spacing)
    }

    @Test
    fun inflatesNavGraph() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The provider needs a navigator for each destination kind in nav_main: nested graphs,
        // fragments and dialog fragments. NavInflater throws for any element whose navigator is
        // missing.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            // android.R.id.content is given as the fragment container; the graph is only inflated
            // here, never navigated.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = NavInflater(activity, provider).inflate(R.xml.nav_main)
        assertEquals(R.id.exploreFragment, graph.startDestinationId)
    }
}
