package app.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * A click of the explore forecast (merged): kind 0 opens the forecast of the day [value] from the
 * fragment [owner]; kind 5 hands the alert [value] to the callback [owner].
 */
class DispatchingAction(val owner: Any?, val kind: Int, val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (owner as ExploreFragment).findNavController()
                .navigate(R.id.weatherDetail, bundleOf("day" to (value as ForecastDay).date.toOffsetDateTime().toString()))
            else -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Any?).invoke(value)
            }
        }
    }
}
