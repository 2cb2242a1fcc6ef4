/*
 * Refreshes live passings every 60 seconds without end, waiting a full interval before the first
 * fetch. It stops only when its coroutine is cancelled.
 */
package app.event3

import kotlinx.coroutines.delay
import timber.log.Timber
import app.repository.LivePassingRefresh

suspend fun ParticipantDetailViewModel.PollingLoop() {
    Timber.d("POLLING: TRIGGERED")
    delay(60000)
    while (true) {
        Timber.d("POLLING: FETCHING")
        LivePassingRefresh(livePassingRepository).handleResource()
        Timber.d("POLLING: TRIGGERED")
        delay(60000)
    }
}
