package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** The explore screen's forecast row: one item a day of [days]; a tap opens the day's forecast. */
class ExploreListContent(
    private val days: List<*>,
    private val kind: Int,
    private val fragment: ExploreFragment,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(days.size, itemContent = K0.b_2(0, ForecastItemComposable(days, fragment, kind), true))
    }
}
