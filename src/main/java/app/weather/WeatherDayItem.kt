/*
 * Renders one indexed entry of the days list in Compose: it merges changed into a dirty mask,
 * skips work when allowed, and otherwise passes the day at index, its selection flag and a
 * remembered click callback to Y_2.f.
 */
package app.weather

import h5.Y_2
import java.time.ZonedDateTime
import kotlin.jvm.internal.Lambda

class WeatherDayItem(
    @JvmField val days: List<ZonedDateTime>,
    @JvmField val today: ZonedDateTime,
    @JvmField val onDayClick: (ZonedDateTime) -> Unit,
) : Lambda<Unit>(4), (q0.a_2, Int, C0.m_2, Int) -> Unit {
    override fun invoke(itemScope: q0.a_2, index: Int, composer: C0.m_2, changed: Int) {
        val composerImpl = composer as C0.q_2
        var dirty = changed
        // Zero bits under mask 6 mean no state was supplied for itemScope, so 4 or 2 comes from
        // composerImpl.f; index uses 32 or 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // Skip when the arguments are unchanged and the composer allows it
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.L()
        } else {
            val day = days[index]
            composerImpl.Q(-2128011761)
            // Only dayOfMonth counts: with today on the 14th, any listed day that falls on a 14th
            // is selected.
            val isSelected = today.dayOfMonth == day.dayOfMonth
            composerImpl.Q(762641475)
            val dayClick = onDayClick
            val argsChanged = composerImpl.f(dayClick) or composerImpl.h(day)
            // Remembered click callback, recreated when its inputs change
            var onClick = composerImpl.G()
            if (argsChanged || onClick === C0.l_2.a) {
                onClick = { dayClick(day) }
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            Y_2.f(day, isSelected, onClick as () -> Unit, composerImpl, 0)
            composerImpl.p(false)
        }
    }
}
