package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.participants.RaceListAdapter
import androidx.fragment.app.Fragment
import app.di.AppComponent2
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.internal.GeneratedComponentManager
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp
import testing.withProfileParticipant

/** The live tracking map jobs: the map screen opens from the app's navigation with its map, sheet and navigation set up; GPS start and stop and "passing now" from the map. */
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

    /** The GPS start job: with the profile's participant in a GPS-tracked race, the map's start button marks it as tracked live, and the main screen starts the location service once. */
    @Test
    fun gpsStartTracksTheOwnParticipant() {
        backend.withProfileParticipant(3)
        val (screen, c) = openMap(Event(106, "Winter Trail Veluwe", features = listOf(Feature.GPS_TRACKING)))
        val main = screen.requireActivity() as MainActivity
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        runBlocking { c.profileRepositoryProvider.get().refreshProfile() }
        // The start needs both the participant and its race picked.
        idleWhile { screen.locationViewModel.selectedParticipant.value == null || screen.locationViewModel.selectedRace.value == null }

        screen.binding.fMapSportActionPrimary.performClick()
        idleWhile { !main.liveTrackingActive }
        assertTrue(c.gpsLiveTrackingRepositoryProvider.get().isTracking)
        val started = generateSequence { shadowOf(main.application).nextStartedService }.map { it.component?.className }
        assertEquals(1, started.count { it == GpsTrackingService::class.java.name })
    }

    /** "Passing now" on the map: the own participant's passing reaches the backend and the event's passings are read again. */
    @Test
    fun passingNowIsStoredForTheOwnParticipant() {
        backend.data.getJSONArray("profiles").getJSONObject(0)
            .put("participant", JSONObject(backend.data.getJSONArray("participants").getJSONObject(0).toString()))
        val (screen, c) = openMap()
        val profiles = c.profileRepositoryProvider.get()
        runBlocking { profiles.refreshProfile() }
        screen.binding.fMapSportActionSecondary.performClick()

        val passings = backend.data.getJSONArray("passings")
        val own = { (0 until passings.length()).map(passings::getJSONObject).filter { it.getJSONObject("participant").getLong("id") == 50001L } }
        idleWhile { own().isEmpty() }
        assertEquals(1, own().size)
    }

    /** The race choice: the map's layers button lists the event's races, and the tapped race becomes the map's race. */
    @Test
    fun raceChoiceSwitchesTheMapsRace() {
        val screen = openMap(Event(106, "Winter Trail Veluwe")).first
        screen.binding.fMapSportLayers.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<RaceDetailBottomSheetFragment>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as RaceListAdapter
        idleWhile { adapter.itemCount < 2 }
        assertEquals(listOf("Trail 25 km", "MTB 60 km"), (0 until adapter.itemCount).map { adapter.getItem(it).race.name })

        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleWhile { screen.trackingViewModel.raceSelection.value != 1062L }
        assertEquals(1062L, screen.trackingViewModel.raceSelection.value)
    }

    /** Opens the live map of [event] from the app's navigation; returns the screen and the app's graph. */
    private fun openMap(event: Event = Event(101, "Winter Trail")): Pair<TrackingMapFragment, AppComponent2> {
        AppColors.currentEvent.value = event
        val main = launchApp(backend.start())
        val c = (main.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        return main.open(R.id.action_global_trackingMapFragment) as TrackingMapFragment to c
    }
}
