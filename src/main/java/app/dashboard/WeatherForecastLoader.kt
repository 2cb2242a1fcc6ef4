package app.dashboard

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The launch block that picks [sport] for the explore screen's forecast and loads today's forecast for it. */
class WeatherForecastLoader(
    private val viewModel: DashboardViewModel,
    private val sport: WeatherForecastSport,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSportForecast(sport)
    }
}
