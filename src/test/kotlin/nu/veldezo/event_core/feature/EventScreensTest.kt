/*
 * Opens each event screen inside the running MainActivity, started against the in-process backend,
 * and reads the lists and texts its fragments show. Screens are reached by navigating the host's
 * NavController and draining the main looper. Each screen is then found as the single fragment of
 * its type among the host's children. Loads that finish later are awaited with waitFor, which runs
 * idleWhile and then drains the looper once more. AppColors.currentEvent and the backend URL
 * property outlive a test, so stop() clears both and stops Koin.
 */
package nu.veldezo.event_core.feature

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import directions.EventDirections
import eventsfiltermap.SportFilter
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.idleWhile
import testing.launchApp

/** The event screens, opened in the running app (backend replacement in the process). */
@RunWith(RobolectricTestRunner::class)
class EventScreensTest {
    @After
    fun stop() {
        AppColors.currentEvent.value = null
        // A JVM system property stays set across tests in the same process unless it is cleared.
        System.clearProperty(BackendUrl.PROPERTY)
        stopKoin()
    }

    private fun startApp() = launchApp("local")

    private fun host(activity: MainActivity) = activity.host

    /**
     * single() throws if the fragment is missing or present twice, so a screen that failed to
     * open, or opened twice, fails the test here.
     */
    private inline fun <reified F : Fragment> shown(activity: MainActivity): F =
        host(activity).childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * idleWhile runs until the condition holds. The looper is then drained once more so that
     * callbacks posted to the main thread during the last step have run before assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        idleWhile { !condition() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The current event's shortcut list, opened from the start screen. */
    private fun openShortcutList(activity: MainActivity): RecyclerView {
        // Set before navigating, so event 106 is the current event by the time the screen opens.
        AppColors.currentEvent.value = Event(106, "Winter Trail")
        host(activity).navController.navigate(R.id.shortcutListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return shown<ShortcutListFragment>(activity).requireView().findViewById(R.id.list)
    }

    /**
     * currentList is the list last submitted to the ListAdapter, so assertions read data rather
     * than bound views. It stays empty until the first submitted list is applied.
     */
    private fun items(list: RecyclerView) = (list.adapter as ListAdapter<*, *>).currentList

    @Test
    fun searchListsTheEventsMatchingTheTypedText() {
        val activity = startApp()
        host(activity).navController.navigate(R.id.searchEventsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = shown<SearchEventsFragment>(activity)

        // Only the text is set and no button is pressed, so the screen must search as the text
        // changes. The lower-case query must still match a capitalised name.
        screen.requireView().findViewById<EditText>(R.id.query).setText("drenthe")
        val results = screen.requireView().findViewById<RecyclerView>(R.id.results)
        waitFor { items(results).isNotEmpty() }

        // The backend data must hold exactly one event matching this query.
        assertEquals(listOf("Ronde van Drenthe"), items(results).map { (it as Event).name })
    }

    @Test
    fun eventDetailSheetShowsTheEvent() {
        val activity = startApp()
        // Navigates straight to the detail sheet for event 101, without going through a list.
        host(activity).navController.navigate(EventDirections(101))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shown<EventDetailBottomSheetFragment>(activity)

        val description = sheet.requireView().findViewById<TextView>(R.id.description)
        // The description fills in only after the event loads, so the wait is on its first line.
        waitFor { description.text.startsWith("Dam tot Damloop") }

        // Only the first two lines are compared: the event's name, then its city.
        assertEquals("Dam tot Damloop\nAmsterdam", description.text.lines().take(2).joinToString("\n"))
        // Index 1 of the info list is expected to hold the location, so this check depends on the
        // order in which the screen builds its info entries.
        assertEquals("Amsterdam, NL", items(sheet.requireView().findViewById(R.id.info_list))[1])
    }

    @Test
    fun shortcutListShowsTheCurrentEventsShortcuts() {
        val activity = startApp()
        val list = openShortcutList(activity)

        // Waiting for exactly two entries ties the test to the backend holding two shortcuts for
        // event 106.
        waitFor { items(list).size == 2 }

        assertEquals(listOf("Route map", "Results"), items(list).map { (it as ListShortcut).title })

        // Back leaves the list for the start screen.
        shown<ShortcutListFragment>(activity).requireView().findViewById<android.view.View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // exploreFragment is the start destination, so returning there shows the list was opened
        // directly on top of it.
        assertEquals(R.id.exploreFragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun shortcutDetailShowsTheTappedShortcutAndItsActionOpensIt() {
        val activity = startApp()
        val list = openShortcutList(activity)
        // Waits until the list has laid out its second row, so a view holder exists to click.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }

        // Position 1 is the second shortcut, which the previous test shows to be "Results".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shown<ShortcutDetailBottomSheetFragment>(activity)
        waitFor { sheet.binding.title.text.isNotEmpty() }
        assertEquals("Results", sheet.binding.title.text.toString())
        sheet.binding.action.performClick()
        // The shadow records the started intent instead of launching it; its data is the
        // shortcut's URL.
        assertEquals("https://winter-trail.example/results", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun eventsMapListsTheEventsOfTheSportSwitchedOn() {
        val activity = startApp()
        host(activity).navController.navigate(R.id.eventsFilterMapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val view = shown<EventsFilterMapFragment>(activity).requireView()
        val events = view.findViewById<RecyclerView>(R.id.events_list)
        val sports = view.findViewById<RecyclerView>(R.id.sports_list)
        // Six events are listed before any sport filter is changed. The sports list must also have
        // children, so that a view holder exists to click.
        waitFor { items(events).size == 6 && sports.childCount > 0 }

        // The position is looked up by sport rather than fixed, so reordering the filters does not
        // break the test.
        val swimming = items(sports).indexOfFirst { (it as SportFilter).sport == Sport.SWIMMING }
        sports.findViewHolderForAdapterPosition(swimming)!!.itemView.performClick()
        // Any drop below six shows that the filter was applied; the exact result is checked next.
        waitFor { items(events).size < 6 }

        assertEquals(listOf("Zeeland Triathlon"), items(events).map { (it as Event).name })

        // The card's share opens the share sheet with the event's text; its favourite shows selected.
        val card = events.findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the actual send intent under EXTRA_INTENT; the typed overload of
        // getParcelableExtra used here exists from API 33.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Only the first line of the shared text is checked, and it must be the event's name.
        assertEquals("Zeeland Triathlon", send.getStringExtra(Intent.EXTRA_TEXT)!!.lines().first())
        card.findViewById<View>(R.id.favorite).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The view holder is looked up again after the looper drain, because a rebind may have
        // replaced the card view.
        assertTrue(events.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite).isSelected)
    }
}

