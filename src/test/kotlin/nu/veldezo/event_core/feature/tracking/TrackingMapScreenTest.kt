package nu.veldezo.event_core.feature.tracking

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import app.dashboard2.PassingUploader
import app.dashboard2.TrackingSyncer
import app.di.AppComponent2
import app.event3.GpsTrackingViewModel
import app.event3.ParticipantDetailViewModel
import app.map.MarkerManager
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.internal.GeneratedComponentManager
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.edit.ModuleAccessor
import testing.idleWhile
import testing.stopApp

/** The live tracking map jobs: the map screen opens from the app's navigation with its map, sheet and navigation set up; GPS stop from the map. */
@RunWith(RobolectricTestRunner::class)
class TrackingMapScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun liveMapOpens() {
        val screen = openMap().first
        assertTrue(screen.binding.mapContainer.getFragment<Fragment>() is SupportMapFragment)
        assertEquals(R.id.tracking_nav_menu_map, screen.binding.fMapSportNavigation.selectedItemId)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, screen.bottomSheetBehavior?.state)
        assertTrue(screen.requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    /** The GPS stop job: the map's stop button switches GPS tracking off for the participant on the server and ends the live session. */
    @Test
    fun gpsStopEndsTracking() {
        val (screen, c) = openMap()
        val repository = c.gpsLiveTrackingRepositoryProvider.get()
        repository.startLiveTracking(50001, 1011)
        screen.binding.fMapSportActionTertiary.performClick()

        val gpsEnabled = { backend.data.getJSONArray("participants").let { a -> (0 until a.length()).map(a::getJSONObject) }.first { it.getLong("id") == 50001L }.opt("gps_enabled") }
        idleWhile { gpsEnabled() != false || repository.isTracking }
        assertEquals(false, gpsEnabled())
        assertFalse(repository.isTracking)
    }

    /** Opens the live map from the app's navigation; returns the screen and the app's graph. */
    private fun openMap(): Pair<TrackingMapFragment, AppComponent2> {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The screen's view models are made as the graph makes them (cases 63 and 18), because the
        // graph's SwitchingProvider is not part of the build yet.
        val c = (main.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f !is TrackingMapFragment) return
                val uploader = { kind: Int ->
                    PassingUploader(c.passingRepositoryProvider.get(), c.gpsLiveTrackingRepositoryProvider.get(), c.participantRepositoryProvider.get(), c.profileRepositoryProvider.get(), kind)
                }
                val factory = viewModelFactory {
                    initializer {
                        ParticipantDetailViewModel(
                            SavedStateHandle(), c.profileRepositoryProvider.get(), c.participantRepositoryProvider.get(),
                            c.raceRepositoryProvider.get(), c.passingRepositoryProvider.get(), c.weatherRepositoryProvider.get(),
                            MarkerManager(), ModuleAccessor(c.dependencyProviderProvider.get(), 7)
                        )
                    }
                    initializer {
                        GpsTrackingViewModel(
                            c.participantRepositoryProvider.get(), c.raceRepositoryProvider.get(), c.gpsLiveTrackingRepositoryProvider.get(),
                            uploader(1), uploader(2), uploader(0),
                            TrackingSyncer(c.gpsLiveTrackingRepositoryProvider.get(), c.participantRepositoryProvider.get(), 1),
                            TrackingSyncer(c.gpsLiveTrackingRepositoryProvider.get(), c.participantRepositoryProvider.get(), 0),
                            ModuleAccessor(c.dependencyProviderProvider.get(), 7)
                        )
                    }
                }
                ViewModelProvider(f.viewModelStore, factory)[ParticipantDetailViewModel::class.java]
                ViewModelProvider(f.viewModelStore, factory)[GpsTrackingViewModel::class.java]
            }
        }, false)

        host.navController.navigate(R.id.action_global_trackingMapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment to c
    }
}
