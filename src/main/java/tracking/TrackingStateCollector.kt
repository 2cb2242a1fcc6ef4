package tracking

import app.event3.SessionTimeoutLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The live map's session timer ([TrackingMapViewModel.refreshTimer]): after 15 s the map asks to show the route. */
class TrackingStateCollector(
    private val viewModel: TrackingMapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshJob?.cancel()
        viewModel.refreshJob = scope.coroutineContext[Job]
        SessionTimeoutLoop(viewModel)
    }
}
