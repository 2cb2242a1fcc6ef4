package app.event3

import kotlinx.coroutines.CoroutineScope

/** Refreshes the followed participants and the current weather once, then polls the live passings. */
class ParticipantDetailUpdater(
    private val viewModel: ParticipantDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.DataRefresher()
        viewModel.WeatherFetcher()
        viewModel.PollingLoop()
    }
}
