package app.weather

import C0.q_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import java.time.ZonedDateTime

/** The day row of the forecast sheet: a LazyRow's content of one WeatherDayItem per day; a tap reports the day. */
internal fun WeatherDayRowContent(days: List<ZonedDateTime>, selected: ZonedDateTime, onDayClick: (ZonedDateTime) -> Unit) =
    ForecastListContent(days, selected) { onDayClick(it as ZonedDateTime) }

/** One day of the forecast sheet's day row, as a lazy-list item: WeatherDayItem in the list's composer. */
internal class ForecastRowItem(
    days: List<Any?>,
    today: ZonedDateTime,
    onDayClick: (Any?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val item = WeatherDayItem(days as List<ZonedDateTime>, today, onDayClick)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        item(scope, index, q_2.wrap(composer), changed)
}
