package app.repository

import android.support.v4.media.session.b_2

class CurrentWeatherFetch(
    private val service: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
) {

    /**
     * Returns only the response's data, a single hour element for these coordinates.
     */
    suspend operator fun invoke(): ForecastHourElement =
        service.api.fetchCurrentWeather(latitude, longitude).data

    /** The current hour's weather, or null when it can't be fetched. */
    suspend fun handleResource(): ForecastHourElement? = b_2.s(b_2.h { invoke() })
}
