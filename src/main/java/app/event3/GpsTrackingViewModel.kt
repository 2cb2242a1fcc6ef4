/*
 * Holds the GPS tracking screen's state as LiveData chains fed by one selection input, and starts
 * tracking in the view model's coroutine scope. Values put in selectionInput pass through
 * ValueMapper into GpsTrackingMapper switchMaps that give the selected participant and race. Those
 * two, the input itself and the repository's live-tracking stream feed trackingState, which in
 * turn feeds trackingStateDistinct. Tracking starts either from startTracking, which reads the
 * current selections, or from launchTracking, which is given every value.
 */
package app.event3

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.EventRouter
import app.mapping.ValueMapper
import app.repository.GpsLiveTrackingRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.RaceRepository
import app.dashboard2.TrackingSyncer as LocationSender
import app.dashboard2.PassingUploader as LocationTracker
import app.util.LiveEvent
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class GpsTrackingViewModel(
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val primaryTracker: LocationTracker,
    val secondaryTracker: LocationTracker,
    val tertiaryTracker: LocationTracker,
    val locationSender: LocationSender,
    val fallbackSender: LocationSender,
    val eventRouter: EventRouter
) : BaseViewModel() {

    var lastLocation: Location? = null
    var mapOverlay: com.google.android.gms.maps.model.GroundOverlay? = null
    var trackingJob: Job? = null

    // Selection
    val selectionInput = MutableLiveData<Any?>(null)
    val selectedParticipant =
        selectionInput.map(ValueMapper(24)).switchMap(GpsTrackingMapper(this, 1)).distinctUntilChanged()
    val selectedRace = selectionInput.map(ValueMapper(25)).switchMap(GpsTrackingMapper(this, 0))

    // Tracking
    val trackingEvents = LiveEvent<Any?>(3)
    val trackingEventStream = trackingEvents
    val trackingState = android.support.v4.media.session.b_2.j(
        selectionInput,
        selectedParticipant,
        selectedRace,
        gpsLiveTrackingRepository.observeLiveTracking()
    ).map(GpsTrackingMapper(this, 2)).distinctUntilChanged()
    val trackingStateDistinct =
        android.support.v4.media.session.b_2.i(selectedRace, trackingState).map(ValueMapper(26))

    val timingInput = MutableLiveData<Any?>()
    val timing = timingInput
    val timingStatus = timing.map(ValueMapper(27))

    fun startTracking(callback: () -> Unit) {
        // Transformed LiveData only updates its value while it is observed, so unless something
        // observes these two chains the reads stay null and nothing launches; the callback is not
        // called on any early return.
        val participant = selectedParticipant.value as Participant? ?: return
        val race = selectedRace.value as Race? ?: return
        // Only the race's first timing loop is used; a race without loops never starts tracking.
        val timingLoop = race.timingLoops.firstOrNull() ?: return

        viewModelScope.launch(block = TrackingLaunch(this, participant, race, timingLoop, callback, null))
    }

    // What the live map (TrackingMapFragment) reads.
    val trackingEnabled get() = trackingStateDistinct
    val trackingErrors get() = trackingEventStream
    val trackedParticipant get() = selectedParticipant
    /** [lastLocation] as it changes. */
    val lastLocationUpdates = MutableLiveData<Location?>()

    companion object {
        @JvmStatic
        fun launchTracking(
            viewModel: GpsTrackingViewModel,
            participant: Participant,
            race: Race,
            timingLoop: TimingLoop,
            start: ZonedDateTime,
            type: GpsTrackingService.Type,
            callback: () -> Unit
        ) {
            // Runs in viewModelScope, so the start is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(
                block = TrackingStart(timingLoop, start, participant, race, type, viewModel, callback, null)
            )
        }
    }
}
