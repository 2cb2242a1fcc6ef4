package app.repository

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
}
