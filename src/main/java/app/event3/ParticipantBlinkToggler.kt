/*
 * Performs one blink step per call: while the tracking status is a ScheduledStatus it forces the
 * state to true at once, otherwise it waits five seconds and flips it.
 */
package app.event3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import tracking.ScheduledStatus

class ParticipantBlinkToggler(
    private val participant: Participant,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        if (participant.trackingStatus() is ScheduledStatus) {
            if (!state.value) {
                state.value = true
            }

            return
        }

        delay(5000)
        state.value = !state.value
    }
}
