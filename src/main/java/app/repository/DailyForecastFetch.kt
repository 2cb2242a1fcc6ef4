package app.repository

import android.app.Application
import android.support.v4.media.session.b_2
import network.json.Resource
import nu.veldezo.event_core.feature.plus.compare.appGraph
import org.koin.core.context.GlobalContext

class DailyForecastFetch(
    private val service: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val language: String,
    private val units: String,
) {

    /**
     * Unwraps the response to its day list; language and units are passed through unchanged.
     */
    suspend operator fun invoke(): List<ForecastDayElement> =
        service.api.fetchDailyForecast(latitude, longitude, language, units).data.days
}

/**
 * All the forecast days the weather service has for a place (the start screen's list), unbounded;
 * through the application component's WeatherRepository.
 */
suspend fun DailyForecastFetch(latitude: Double, longitude: Double): Resource<List<ForecastDayElement>> {
    val service = GlobalContext.get().get<Application>().appGraph().weatherRepositoryProvider.get()
    return b_2.h { service.api.fetchDailyForecast(latitude, longitude, null, null).data.days }
}
