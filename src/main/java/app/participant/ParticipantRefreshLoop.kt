/*
 * Rebinds one participant into its view holder once a second until the coroutine's scope stops
 * being active. The same participant and race state are rebound every time, so only values that
 * bindParticipant derives afresh on each call can change.
 */
package app.participant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ParticipantRefreshLoop(private val holder: ParticipantViewHolder, private val participant: Participant, private val raceState: RaceState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Rebind once a second for as long as the scope is active
        while (coroutineScope.isActive) {
            holder.bindParticipant(participant, raceState)
            // delay suspends cancellably, so cancelling the job ends the loop during the wait and
            // not only at the next isActive check.
            delay(1000)
        }
    }
}
