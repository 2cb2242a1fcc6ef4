package app.ui2

import java.time.Duration

/** Race times as text: "m:ss", or "h:mm:ss" from an hour on (or always with [alwaysHours]). */
object DurationFormatter {
    /** [withSign] puts "-" before a negative time; [mask] is the compiled call's default mask. */
    fun format(duration: Duration, alwaysHours: Boolean, withSign: Boolean, @Suppress("UNUSED_PARAMETER") unit: Any?, @Suppress("UNUSED_PARAMETER") mask: Int): String {
        val d = duration.abs()
        val sign = if (withSign && duration.isNegative) "-" else ""
        return if (alwaysHours || d.toHours() > 0) "%s%d:%02d:%02d".format(sign, d.toHours(), d.toMinutesPart(), d.toSecondsPart())
        else "%s%d:%02d".format(sign, d.toMinutes(), d.toSecondsPart())
    }
}
