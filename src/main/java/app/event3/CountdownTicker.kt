/*
 * Publishes the time left until endTime into timingInput once a second. It returns after
 * publishing zero, or when the scope is no longer active.
 */
package app.event3

import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Counts down to 0:00:00 and sets the remaining time as [TimingInput]
 */
suspend fun GpsTrackingViewModel.CountdownTicker(
    coroutineScope: CoroutineScope,
    endTime: ZonedDateTime,
) {
    while (coroutineScope.isActive) {
        var timeLeft =
            Duration.between(ZonedDateTime.now(ZoneOffset.UTC), endTime).let {
                // A past endTime gives a negative duration, which is clamped to zero. For example,
                // an endTime 5 s ago publishes 0:00:00 and the loop then ends.
                if (it.isNegative) Duration.ZERO else it
            }

        timingInput.value = TimingInput.Countdown(timeLeft)
        if (timeLeft.isZero) break
        delay(1000)
    }
}
