package nu.veldezo.event_core.feature.events_list

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import event.filter.onPresetClick
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The events list job: picking the cycling quick filter lists the backend replacement's cycling events. */
@RunWith(RobolectricTestRunner::class)
class EventsListScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun cyclingPresetListsCyclingEvents() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.eventsListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as EventsListFragment

        val names = { screen.eventsAdapter.currentList.filterIsInstance<Event>().map { it.name } }
        val await = { done: () -> Boolean ->
            idleWhile { !done() }
        }
        await { names().size == 6 && screen.viewModel.presets.value != null }
        screen.onPresetClick(screen.viewModel.presets.value!!.first { it.name == "CYCLING" })
        await { names() == listOf("Ronde van Drenthe", "Zeeland Triathlon") }
        assertEquals(listOf("Ronde van Drenthe", "Zeeland Triathlon"), names())
    }
}
