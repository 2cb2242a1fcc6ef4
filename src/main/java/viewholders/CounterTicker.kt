package viewholders

import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Shows the time left until [time] in the counter row, once a second, stopping at zero. */
class CounterTicker(
    val time: ZonedDateTime,
    val holder: CounterViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val left = Duration.between(ZonedDateTime.now(), time).let { if (it.isNegative) Duration.ZERO else it }
            holder.binding.title.text = "%d:%02d:%02d".format(left.toHours(), left.toMinutesPart(), left.toSecondsPart())
            if (left.isZero) break
            delay(1000)
        }
    }
}
