package app.countdown

import E4.i_2

import androidx.lifecycle.LiveDataScope

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.delay

/**
 * Emits the remaining time once a second until a minute after [startTime],
 * then marks the view model as finished.
 */
class CountdownCoroutine (val startTime: LocalDateTime, val viewModel: CountdownViewModel) : suspend (LiveDataScope<String>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<String>) {
        // The countdown always lasts 60 seconds from startTime, regardless of when collection
        // starts.
        val endAt = startTime.plusSeconds(60)

        while (true) {
            val diff = Duration.between(LocalDateTime.now(), endAt)

            // Clamps to zero so a late start finishes at once instead of showing negative time.
            val left = if (diff.isNegative)
                Duration.ZERO
            else
                diff

            if (left == Duration.ZERO) {
                viewModel.mutableFinished.value = true
                break
            }
            val d = i_2.n(left, false, false, null, 16)
            scope.emit(d)
            delay(1000)
        }
    }
}
