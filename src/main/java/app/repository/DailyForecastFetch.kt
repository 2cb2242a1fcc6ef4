package app.repository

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
