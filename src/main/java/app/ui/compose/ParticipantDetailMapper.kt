/*
 * Maps an input to data for the participant detail view model, picking the mapping by the index
 * fixed at construction. Indices 0–2 cast the input to a Participant, may start a job on the view
 * model, and return LiveData. Indices 3 and 4 return loop and split streams for the participant's
 * race. Index 5 builds a ParticipantItem from a Quadruple. Any other index gives a visibility
 * Boolean.
 */
package app.ui.compose

import app.participant.ParticipantAction
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import event.ParticipantItem
import kotlinx.coroutines.launch
import mapping.ParticipantDetailMapperFetch
import participantdetail.ParticipantDetailViewModel
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import tuple.Quadruple
import app.ui5.ParticipantProgress
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min

class ParticipantDetailMapper(private val viewModel: ParticipantDetailViewModel, private val index: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val vm = viewModel

        return when (index) {
            0 -> {
                val participant = input as Participant?
                if (participant?.state?.let { it.raceState != null && it.raceState != RaceState.BEFORE } == true) {
                    val participantId = vm.args.participantId
                    // The earlier job is cancelled before a new one is stored, so at most one
                    // delayed update stays pending per view model.
                    vm.participantUpdateJob?.cancel()
                    vm.participantUpdateJob = vm.viewModelScope.launch {
                        delayedParticipantUpdateCoroutine(vm, participantId)
                    }
                }
                vm.participantRepository.observeParticipant(vm.args.participantId).map(ParticipantDetailMapperFetch(26))
            }
            1 -> {
                val participant = input as Participant?
                if (participant?.race?.sport?.isMultiSport() == true) {
                    val participantId = vm.args.participantId
                    vm.multisportStatsJob?.cancel()
                    vm.multisportStatsJob = vm.viewModelScope.launch {
                        delayedParticipantFetchCoroutine(vm, participantId)
                    }
                }
                vm.participantRepository.observeParticipantMultiSportStats(vm.args.participantId)
                    .map(ParticipantAction(participant, 1))
            }
            2 -> {
                val participant = input as Participant?
                when (participant?.state?.raceState) {
                    // A missing state gives LiveData that holds null. DURING polls every second.
                    // Any other state emits once.
                    null -> MutableLiveData<Any?>(null)
                    RaceState.DURING -> liveData<Any?>(EmptyCoroutineContext) { participantPollingCoroutine(this, vm) }
                    else -> liveData<Any?>(EmptyCoroutineContext) { participantStateCollectCoroutine(this, vm) }
                }
            }
            3 -> {
                // With no participant, -1L is used as the race id.
                vm.timingLoopRepository.observeLoops((input as Participant?)?.raceId ?: -1L)
            }
            4 -> {
                vm.splitRepository.observeSplits((input as Participant?)?.raceId ?: -1L)
            }
            5 -> {
                val data = input as Quadruple<List<LivePassing>?, Participant?, ParticipantProgress?, Race?>
                val passings = data.first
                val participant = data.second
                val progress = data.third
                val race = data.fourth

                val passing = passings
                    ?.let {
                        // Walking the reversed list finds the last passing for this participant.
                        // The result is null when the participant is null.
                        it.reversed().find { passing ->
                            participant != null && passing.participant.id == participant.id
                        }
                    }

                // Timing loop following the one of the last passing
                val loop = passing
                    ?.let { lastPassing ->
                        val loops = race?.timingLoops?.takeIf { it.isNotEmpty() } ?: emptyList()

                        // Picks the loop after the last one passed, clamped to the last loop. With
                        // loop ids [10,20,30], passing 20 gives index min(1+1,2)=2, which is loop
                        // 30. Passing 30 gives min(3,2)=2 and stays at 30. An unknown id gives
                        // -1+1=0, the first loop. With no loops, lastIndex is -1, so getOrNull(-1)
                        // returns null.
                        loops
                            .getOrNull(min(loops.indexOfFirst { it.id == lastPassing.timingLoop.id } + 1, loops.lastIndex))
                    }

                // With no loop found, isFinish is false and the distance is 0.0.
                return participant?.let { ParticipantItem(it, progress, loop?.isFinish ?: false, loop?.distance ?: 0.0) }
            }
            else -> {
                val (profile, participant) = input as Pair<Profile?, Participant?>
                val profileParticipant = profile?.participant
                // False when the profile's own participant is the one shown. Otherwise true unless
                // visible is explicitly false. A null participant counts as true.
                return if (profileParticipant == null || vm.participantId != profileParticipant.id) {
                    participant?.visible != false
                } else {
                    false
                }
            }
        }
    }
}
