package tracking

import app.event3.WeatherFetcher
import kotlinx.coroutines.CoroutineScope

/** On opening the live map: the current weather at the event is fetched. */
class TrackingEventsCollector(
    private val viewModel: TrackingMapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.WeatherFetcher()
    }
}
