/*
 * Supplies item content for two indexed lists. Each call receives a scope, an index, a composer
 * and a flag word, reads items[index], and draws either a forecast day row (kind 0) or a weather
 * alert card (any other kind). Both branches first build a dirty word from the incoming flags and
 * may call L() instead of drawing. Otherwise they take the click action stored in the composer,
 * create a new DispatchingAction only when an input changed, and pass it to the row. owner must be
 * an ExploreFragment for kind 0 and a one-argument function for other kinds.
 */
package app.dashboard

import app.composables.ForecastDayItem
import app.composables.Resources
import app.ui2.DateFormatter
import app.ui2.WeatherAlertCard
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ForecastItemComposable(
    val items: List<*>,
    val owner: Any?,
    val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as q0.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as C0.q_2
                val changed = (p4 as Number).toInt()
                // When the bits under 6 are clear, f(scope) picks 4 or 2. When the bits under 0x30
                // are clear, d(index) picks 32 or 16. For example, changed 0x80 with both answers
                // false gives 0x92, which masked by 0x93 is 146, so the skip test can pass. If f
                // is true instead, the masked value is 144, and the item is drawn.
                var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when the composer reports its inputs unchanged.
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val day = items[index] as ForecastDay
                    composer.Q(1399400143)
                    val modifier = P0.j_2.a
                    composer.Q(45144362)
                    val fragment = owner as ExploreFragment
                    val invalid = composer.h(fragment) or composer.h(day)
                    var onClick = composer.G()
                    // A new DispatchingAction with tag 0 is made only when h reports a change for
                    // the fragment or the day, or when G returns C0.l_2.a. Otherwise the object
                    // from G is reused unchanged.
                    if (invalid || onClick === C0.l_2.a) {
                        onClick = DispatchingAction(fragment, 0, day)
                        composer.a0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composer.p(false)
                    ForecastDayItem.content(
                        androidx.compose.foundation.a_2.e(modifier, clickAction),
                        DateFormatter.formatPattern("EEE dd", day.date),
                        day.conditionText(),
                        day.conditionDescription(),
                        day.condition.iconRes,
                        composer,
                        0
                    )
                    composer.p(false)
                }
                Unit
            }
            else -> {
                val scope = p1 as q0.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as C0.q_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val alert = items[index] as WeatherAlert
                    composer.Q(-1883619956)
                    val title = alert.title
                    val typeText = Resources.stringResource(composer, alert.type.stringRes)
                    val style = FormatStyle.MEDIUM
                    // The start and end dates use the same MEDIUM style, so both dates of an alert
                    // share one format.
                    val from = DateFormatter.formatStyle(alert.start, style)
                    val to = DateFormatter.formatStyle(alert.end, style)
                    composer.Q(1186175879)
                    @Suppress("UNCHECKED_CAST")
                    val onAlertClick = owner as (Any?) -> Any?
                    val invalid = composer.f(onAlertClick) or composer.h(alert)
                    // Here f checks the callback and h checks the alert. A change in either, or G
                    // returning C0.l_2.a, produces a new DispatchingAction with tag 5 that is
                    // passed to a0.
                    var onClick = composer.G()
                    if (invalid || onClick === C0.l_2.a) {
                        onClick = DispatchingAction(onAlertClick, 5, alert)
                        composer.a0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composer.p(false)
                    WeatherAlertCard.content(title, typeText, alert.color, from, to, clickAction, composer, 0)
                    composer.p(false)
                }
                Unit
            }
        }
    }
}
