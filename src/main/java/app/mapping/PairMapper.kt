package app.mapping

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Timeline

/**
 * Maps the pair of latest values that b_2.i combines from two LiveData; [kind] picks the mapping:
 * - 17: (timeline, race updates enabled) -> the timeline, without the participants' start and
 *   finish updates when race updates are switched off (a missing setting counts as on);
 * - 18: (followed participants, profile) -> the followed participants (empty until loaded);
 * - 19: (timeline, followed participants) -> the timeline's updates about followed participants.
 */
class PairMapper(val kind: Int) : (Pair<Any?, Any?>) -> Any? {
    override fun invoke(pair: Pair<Any?, Any?>): Any? = when (kind) {
        17 -> {
            val timeline = pair.first as Timeline?
            val enabled = pair.second as Boolean? ?: true
            if (timeline == null || enabled) timeline
            else timeline.copy(items = timeline.items.filterNot { it.isRaceUpdate() })
        }
        18 -> {
            @Suppress("UNCHECKED_CAST")
            (pair.first as List<Participant>?) ?: emptyList<Participant>()
        }
        19 -> {
            val timeline = pair.first as Timeline?
            @Suppress("UNCHECKED_CAST")
            val followed = (pair.second as List<Participant>?).orEmpty().map { it.id }.toSet()
            timeline?.items.orEmpty().filter { it.participantId() in followed }
        }
        else -> throw IllegalArgumentException("PairMapper kind $kind")
    }

    private fun ListUpdate.isRaceUpdate() =
        this is ListUpdate.ParticipantStarted || this is ListUpdate.ParticipantFinished

    private fun ListUpdate.participantId(): Long? = when (this) {
        is ListUpdate.ParticipantStarted -> participant.id
        is ListUpdate.ParticipantFinished -> participant.id
        else -> null
    }
}
