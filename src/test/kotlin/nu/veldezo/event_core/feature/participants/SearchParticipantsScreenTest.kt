package nu.veldezo.event_core.feature.participants

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent2
import app.participants.SearchParticipantsViewModel
import app.repository.ParticipantRepository
import java.lang.reflect.Proxy
import backend.BackendServer
import dagger.hilt.internal.GeneratedComponentManager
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

/** The search participants job: a name typed on the screen lists the event's matching participants from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchParticipantsScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun typedNameListsMatchingParticipants() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The screen shares the activity's ViewModel; it is made here on the app's participant API
        // because the graph's SwitchingProvider is not part of the build yet. Search uses no tables.
        val component = (main.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val repository = ParticipantRepository(component.participantApiProvider.get(), unused(), unused(), unused(), unused())
        ViewModelProvider(main, viewModelFactory { initializer { SearchParticipantsViewModel(repository) } })[SearchParticipantsViewModel::class.java]

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.searchParticipantsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchParticipantsFragment
        screen.binding.searchInput.setText("jansen")

        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        idleWhile { names() != listOf("Pieter Jansen") }
        assertEquals(listOf("Pieter Jansen"), names())
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T
}
