package initializers

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import participants.ParticipantAdapter

/**
 * Creates the race replay's participant list adapter (kind 29): each participant in its replay
 * colour (the own one in the event's), a tap selects it.
 */
class FragmentInitializers(val kind: Int, val fragment: RaceReplayFragment) : () -> Any? {
    override fun invoke(): Any? = ParticipantAdapter(
        colorOf = { participant ->
            val config = fragment.replayUiStateHolder.replayConfig
            if (participant.id == fragment.replayViewModel.participantId) config.styleId else config.itemsById[participant.id] ?: config.styleId
        },
        onClick = { fragment.replayViewModel.setSelectedParticipant(it.id) },
    )
}
