package app.event3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/** Follows the event's races and keeps a race selected whenever they change. */
class ParticipantDetailCollector(
    private val viewModel: ParticipantDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.raceFlow.collect { viewModel.LastViewedRaceLoader(it) }
    }
}
