/*
 * Polls the participant once a second after a first one-second wait, storing each refresh() result
 * in the shared resultRef that ParticipantRowContent reads; it runs until its coroutine is
 * cancelled or refresh throws.
 */
package app.participants

import app.ui5.ParticipantProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

class ParticipantRefreshCoroutine(
    val resultRef: Ref.ObjectRef<ParticipantProgress>,
    val participant: Participant,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        delay(1.seconds)
        while (true) {
            resultRef.element = participant.refresh()
            delay(1.seconds)
        }
    }
}
