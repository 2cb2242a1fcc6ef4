package app.weather

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The launch block that picks [sport] on the weather screen and recomputes its weather icon. */
class WeatherStateUpdater(
    private val viewModel: WeatherDetailViewModel,
    private val sport: WeatherForecastSport,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateWeatherState(sport)
    }
}
