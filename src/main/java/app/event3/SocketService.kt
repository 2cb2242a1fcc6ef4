/*
 * Checks each second whether 15 seconds have passed since startTime. From then on, every tick sets
 * _mapEvents to true and cancels and clears refreshJob, and the loop never exits.
 */
package app.event3

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun ParticipantDetailViewModel.SocketService() {
    while (true) {
        val now = Date().time
        if (now - startTime >= TimeUnit.SECONDS.toMillis(15)) {
            _mapEvents.value = true
            refreshJob?.cancel()
            refreshJob = null
        }
        delay(1000)
    }
}
