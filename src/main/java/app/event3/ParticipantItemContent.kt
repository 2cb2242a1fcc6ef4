package app.event3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import nu.veldezo.event_core.data.model.Participant

/** A live map card's content: [ParticipantDetailsContent] with the next timing loop's distance and whether it is the finish. */
class ParticipantItemContent(
    private val participant: Participant,
    private val distance: Double,
    private val isFinish: Boolean,
    private val holder: ParticipantViewHolder,
) : (Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? {
        val content: @Composable () -> Unit = { ParticipantDetailsContent(participant, isFinish, distance, holder) }
        (content as (Composer, Int) -> Unit)(composer, changed)
        return Unit
    }
}
