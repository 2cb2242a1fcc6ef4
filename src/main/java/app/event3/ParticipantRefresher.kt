/*
 * Runs until its coroutine is cancelled and writes into holders the caller owns. The first write
 * comes one second after start, because the caller has just computed both values.
 */
package app.event3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import app.ui5.ParticipantProgress

// Recalculates the participant's progress and time text once per second
class ParticipantRefresher(
    private val progressRef: Ref.ObjectRef<ParticipantProgress>,
    private val participant: Participant,
    private val state: MutableState<String>,
) {
    suspend fun run() {
        delay(1.seconds)

        // The loop never exits on its own; cancellation takes effect at a delay.
        while (true) {
            progressRef.element = participant.calculateProgress()
            state.value = participant.displayTime()

            delay(1.seconds)
        }
    }
}
