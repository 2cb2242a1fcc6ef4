package tracking

import app.event3.DataRefresher
import app.event3.RaceLoader
import kotlinx.coroutines.CoroutineScope

/** On opening the live map: the selected race and the followed participants are loaded again. */
class TrackingDataLoader(
    private val viewModel: TrackingMapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.raceSelection.value?.let { viewModel.RaceLoader(it) }
        viewModel.DataRefresher()
    }
}
