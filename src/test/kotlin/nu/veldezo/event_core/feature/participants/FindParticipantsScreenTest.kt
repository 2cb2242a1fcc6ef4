package nu.veldezo.event_core.feature.participants

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The find participants job: the screen lists the current event's participants from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FindParticipantsScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun listsTheEventsParticipants() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.findParticipantsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as FindParticipantsFragment

        val expected = listOf("Sanne de Vries", "Pieter Jansen", "Amina El Idrissi")
        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        idleWhile { names() != expected }
        assertEquals(expected, names())
    }
}
