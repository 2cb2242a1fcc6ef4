package logs

import scheduler.ScheduledTask
import scheduler.TaskScheduler

/** Fine-level log lines of the task scheduler. */
object TaskLog {
    @JvmStatic
    fun log(task: ScheduledTask, queue: String, message: String) {
        TaskScheduler.logger.fine("$queue ${String.format("%-22s", message)}: ${task.name}")
    }

    /** [ns] rounded to s, ms or µs, e.g. " 12 ms". */
    @JvmStatic
    fun formatDuration(ns: Long): String = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0 -> "${(ns - 500) / 1_000} µs"
        ns < 999_500 -> "${(ns + 500) / 1_000} µs"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }.let { String.format("%6s", it) }
}
