package tracking

import app.event3.PollingRefresher
import kotlinx.coroutines.CoroutineScope

/** On opening the live map: the live passings are refreshed once. */
class TrackingUpdatesCollector(
    private val viewModel: TrackingMapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.PollingRefresher()
    }
}
