/*
 * Fetches the hourly forecast for one place, language and unit set, and returns only the list of
 * hours from the response.
 */
package app.repository

class HourlyForecastFetch(
    private val service: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val language: String,
    private val units: String,
) {

    suspend operator fun invoke(): List<ForecastHourElement> =
        service.api.fetchHourlyForecast(latitude, longitude, language, units).data.hours
}
