/*
 * Maps a trigger value to the LiveData that EventViewModel switches to, chosen by kind; a null
 * input yields a new LiveData holding null rather than no source.
 */
package app.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2
import nu.veldezo.event_core.data.model.Participant

/**
 * switchMap functions of [EventViewModel]; [kind] picks the mapping:
 * - 0: participant id (timelineTrigger) -> that participant;
 * - 1: participant -> its splits;
 * - 2: participant id -> the participant's race.
 */
class EventTransform(val viewModel: EventViewModel, val kind: Int) : (Any?) -> LiveData<Any?>? {
    /**
     * The casts are unchecked, so a value of the wrong type for the kind throws
     * ClassCastException; a kind outside 0 to 2 throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?>? = when (kind) {
        0 -> (value as Long?)?.let { viewModel.participantsRepository.observeParticipant(it) as LiveData<Any?> }
        1 -> (value as Participant?)?.let { viewModel.participantsRepository.observeParticipantSplits(it.id) as LiveData<Any?> }
        // Kind 2 chains two lookups: the participant's LiveData, then the race for its raceId; the
        // lambda given to p0_2.u returns null while the participant is null.
        2 -> (value as Long?)?.let { id ->
            p0_2.u(viewModel.participantsRepository.observeParticipant(id)) { p: Participant? ->
                p?.let { viewModel.raceRepository.observeRace(it.raceId) }
            } as LiveData<Any?>
        }
        else -> throw IllegalArgumentException("EventTransform kind $kind")
    } ?: MutableLiveData(null)
}
