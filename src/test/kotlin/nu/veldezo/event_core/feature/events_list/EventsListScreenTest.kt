/*
 * Opens the events list and applies the "CYCLING" quick filter preset through the fragment's
 * onPresetClick. The list must then shrink to the backend's two cycling events. The test waits
 * twice: first for both the full list and the view model's presets, then for the filtered list.
 */
package nu.veldezo.event_core.feature.events_list

import backend.BackendServer
import event.filter.onPresetClick
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The events list job: picking the cycling quick filter lists the backend replacement's cycling events. */
@RunWith(RobolectricTestRunner::class)
class EventsListScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun cyclingPresetListsCyclingEvents() {
        val main = launchApp(backend.start())
        val screen = main.open(R.id.eventsListFragment) as EventsListFragment

        // The adapter's list can hold items other than Event, so only Event entries are kept
        // before reading names.
        val names = { screen.eventsAdapter.currentList.filterIsInstance<Event>().map { it.name } }
        val await = { done: () -> Boolean ->
            idleWhile { !done() }
        }
        // The preset lookup below needs presets to be non-null, and the full list of six must be
        // in place. Otherwise a late unfiltered load could arrive after the click and overwrite
        // the filtered result.
        await { names().size == 6 && screen.viewModel.presets.value != null }
        // The preset is looked up by its name, so the test depends on the backend serving a preset
        // called "CYCLING".
        screen.onPresetClick(screen.viewModel.presets.value!!.first { it.name == "CYCLING" })
        await { names() == listOf("Ronde van Drenthe", "Zeeland Triathlon") }
        assertEquals(listOf("Ronde van Drenthe", "Zeeland Triathlon"), names())
    }
}
