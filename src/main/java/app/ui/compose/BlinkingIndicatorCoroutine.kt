/*
 * Keeps a blink flag in step with the race: nothing happens unless the participant's race state is
 * DURING. Under a SteadyFlow the flag is forced on; otherwise it flips once after five seconds.
 */
package app.ui.compose

import dashboard.ScopeHolder
import event.ParticipantItem
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.RaceState
import ui.SteadyFlow
import version.Flow

suspend fun blinkingIndicatorCoroutine(
    item: ParticipantItem,
    flow: Flow,
    blinkVisible: ScopeHolder,
) {
    val state = item.participant.state.raceState
    if (state != RaceState.DURING) return
    if (flow is SteadyFlow) {
        // Writes only when the flag is not already true.
        if (!blinkVisible.value) blinkVisible.value = true
        return
    }
    // Toggle visibility after 5 seconds
    delay(5000)
    blinkVisible.value = !blinkVisible.value
}
