/*
 * Turns one upstream value into another for the participant detail screen, with caseIndex choosing
 * the behaviour so one class serves several stream transformations. Cases 0, 1, 4 and the default
 * take a race id and return repository data for that race. Case 2 decides from a profile and race
 * whether GPS tracking applies, and case 3 joins followed participants with live passings. Case 4
 * also resets the view model and starts a live sync.
 */
package app.event3

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.global.Feature
import kotlin.math.min
import event.ParticipantItem as ParticipantLiveData

/**
 * caseIndex is fixed at construction, and any value other than 0 to 4 takes the POI cache branch.
 */
class LiveTrackingMapper(
    val viewModel: ParticipantDetailViewModel,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The race id must be non-null here and in cases 1, 4 and the default, because !!
                // throws on null.
                val raceId = o as Long?
                return viewModel.participantsRepository.observeFollowedParticipantsByRace(raceId!!)
            }
            1 -> {
                val raceId = o as Long?
                return viewModel.livePassingRepository.observeLivePassingsByRace(raceId!!)
            }
            2 -> {
                val p = o as Pair<*, *>
                val profile = p.first as Profile?
                val race = p.second as Race?
                var pair: RaceParticipantPair? = null
                // A participant and race id pair is produced only when the feature flag is on and
                // the profile's participant belongs to this race; if any check fails, the result
                // is null.
                if (profile?.participant != null && race != null && Feature.GPS_TRACKING.isEnabled()) {
                    val participant = profile.participant
                    if (participant != null) {
                        val raceId = race.id
                        if (participant.raceId == raceId) {
                            // Only trackable while the race has not finished and GPS tracking is on
                            if (race.state != RaceState.AFTER && race.gpsTrackingEnabled) {
                                pair = RaceParticipantPair(participant.id, raceId)
                            }
                        }
                    }
                }
                return pair
            }
            3 -> {
                val p = o as Pair<*, *>
                val followedParticipants = (p.first as List<Participant>?) ?: emptyList()
                val data = p.second as RaceData?
                val passings = data?.passings ?: emptyList()
                return followedParticipants.map { participant ->
                    // Latest passing of this participant
                    val passing = passings.lastOrNull { it.participant.id == participant.id }
                    var nextLoop: TimingLoop? = null
                    if (passing != null) {
                        val loops = (viewModel.raceSelectionDistinct.value as Race?)?.loops ?: emptyList()
                        if (loops.isNotEmpty()) {
                            // The loop after the passed one, capped at the last loop
                            val index = loops.indexOfFirst { it.id == passing.timingLoop.id } + 1
                            nextLoop = loops[min(index, loops.lastIndex)]
                        }
                    }
                    ParticipantLiveData(
                        participant,
                        null,
                        if (nextLoop != null) nextLoop.finish else false,
                        if (nextLoop != null) nextLoop.distance else 0.0
                    )
                }
            }
            4 -> {
                val raceId = o as Long?
                viewModel.reset(null)
                val id = raceId!!
                // The sync runs in the background, and the live data is returned without waiting
                // for it, after reset has cleared earlier state.
                viewModel.viewModelScope.launch {
                    LiveSyncContinuation(viewModel, id)
                }
                return viewModel.raceRepository.getLiveData(id)
            }
            else -> {
                val raceId = o as Long?
                return viewModel.raceRepository.getPoiCache(raceId!!).map(RaceReplayMapper(1))
            }
        }
    }
}
