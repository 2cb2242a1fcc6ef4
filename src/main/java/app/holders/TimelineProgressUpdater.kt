package app.holders

import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/**
 * Refreshes the progress ring of [owner] with the [participant]'s progress once per second
 * for as long as the scope is active.
 */
class TimelineProgressUpdater(
    val owner: TimelineViewHolder,
    val participant: Participant,
) {

    /**
     * Returns only once the scope stops being active. If the scope is cancelled during delay, the
     * wait ends early.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Read again on every pass, so the ring shows what progress() returns at that moment.
            val progress = participant.progress()

            (owner.binding.progress as DonutProgress).setProgress(progress.percent());

            // Wait 1 second before updating again
            delay(1000L)
        }
    }
}
