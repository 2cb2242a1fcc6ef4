package callbacks

import androidx.lifecycle.viewModelScope
import app.event3.PollingLoop
import kotlinx.coroutines.launch
import tracking.TrackingMapViewModel

/** Callbacks of the live map under their case number. */
class TrackingCallback(val kind: Int, val receiver: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A marker waits at a timing loop for its next passing: the live passings are polled
            // until a new passing cancels the poll.
            28 -> {
                val viewModel = receiver as TrackingMapViewModel
                if (viewModel.pollingJob == null) {
                    viewModel.pollingJob = viewModel.viewModelScope.launch { viewModel.PollingLoop() }
                }
            }
        }
        return Unit
    }
}
