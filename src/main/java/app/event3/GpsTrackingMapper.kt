/*
 * Maps trigger values for GpsTrackingViewModel by index: ids to race or participant LiveData, and
 * a four-value tuple to a GpsTrackingState.
 */
package app.event3

import androidx.lifecycle.MutableLiveData
import app.repository.GpsLiveTrackingRepository
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import tuple.Quadruple

/** The GPS view model's mappings: 0 race id to race, 1 participant id to participant, 2 the tracking state. */
class GpsTrackingMapper(private val viewModel: GpsTrackingViewModel, private val index: Int) : (Any?) -> Any? {
    /**
     * Every index other than 0 and 1 takes the tuple branch.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        // A null id yields a LiveData holding null and queries no repository.
        0 -> (o as Long?)?.let { viewModel.raceRepository.observeRace(it) } ?: MutableLiveData<Race?>(null)
        1 -> (o as Long?)?.let { viewModel.participantsRepository.observeParticipant(it) } ?: MutableLiveData<Participant?>(null)
        else -> {
            val (selection, participant, race, tracking) = o as Quadruple<*, *, *, *>
            participant as Participant?
            race as Race?
            tracking as GpsLiveTrackingRepository.LiveTracking?
            when {
                // Any missing input, or a race without GPS tracking, gives UNAVAILABLE; this is
                // checked before the tracking value.
                selection == null || participant == null || race == null || !race.gpsTrackingEnabled -> GpsTrackingState.UNAVAILABLE
                // TRACKING only when the live tracking belongs to this participant: for
                // participant 7, tracking of 7 gives TRACKING, while tracking of 9, or none, gives
                // READY.
                tracking?.participantId == participant.id -> GpsTrackingState.TRACKING
                else -> GpsTrackingState.READY
            }
        }
    }
}
