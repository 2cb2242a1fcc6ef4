package E4

import java.time.Duration

/** R8-merged holder of the app's duration formatting (the countdown text). */
object i_2 {
    /**
     * [duration] as "m:ss", or "h:mm:ss" once it reaches an hour or when [alwaysHours]; [signed]
     * puts "-" before a negative duration (else its length is shown); [suffix] follows when given.
     * [defaults] is the compiled default-argument mask and is not read.
     */
    @JvmStatic
    fun n(duration: Duration, alwaysHours: Boolean, signed: Boolean, suffix: String?, @Suppress("UNUSED_PARAMETER") defaults: Int): String {
        val abs = duration.abs()
        val hours = abs.toHours()
        val minutes = abs.toMinutes() % 60
        val seconds = abs.seconds % 60
        val text = if (hours > 0 || alwaysHours) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
        val sign = if (signed && duration.isNegative) "-" else ""
        return sign + text + (suffix ?: "")
    }
}
