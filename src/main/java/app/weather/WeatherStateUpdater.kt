/*
 * Computes weather inputs for a sport and stores the resulting icon in the view model's state.
 * updateWeatherState takes either current conditions or the selected forecast day, depending on
 * isNow, and packs them into a WeatherSummary. It hands that summary, with dayFlow's value and
 * hourlyData, to weatherRepository.getWeatherIconRes, then writes the icon and sport into
 * mutableState.
 */
package app.weather

import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Recalculates and updates the weather icon and state for the selected sport.
 */
internal suspend fun WeatherDetailViewModel.updateWeatherState(sport: WeatherForecastSport) {
    // Missing fields default to 0.0 and WeatherCondition.CLEAR, so a null currentWeather or
    // forecastDay still yields a summary; for a forecast with max 20 and min 10, temperature
    // becomes 15.
    val summary = if (isNow) weatherSummaryNow() else weatherSummaryFromForecast()

    // isNow is passed on as well, so the repository knows which source the summary values came
    // from.
    val iconRes = weatherRepository.getWeatherIconRes(
        locationName = dayFlow.value,
        hourlyForecast = hourlyData,
        sport = sport,
        tempCelsius = summary.temperature,
        humidityPercentage = summary.humidity,
        windSpeedKph = summary.windSpeed,
        precipitationMmDay = summary.precipitation,
        weatherCode = summary.condition,
        isNow = isNow
    )

    // update applies copy to the latest state value, so fields set elsewhere survive and only
    // iconRes and sport change.
    mutableState.update { current ->
        current.copy(
            iconRes = iconRes,
            sport = sport,
        )
    }
}

private data class WeatherSummary(
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitation: Double,
    val condition: WeatherCondition,
)

/**
 * Weather inputs taken from the current conditions.
 */
private fun WeatherDetailViewModel.weatherSummaryNow(): WeatherSummary = weatherSummary(
    temperature = currentWeather?.temperature ?: 0.0,
    humidity = currentWeather?.humidity ?: 0.0,
    wind = currentWeather?.windSpeed ?: 0.0,
    precipitation = currentWeather?.precipitationIntensity ?: 0.0,
    condition = currentWeather?.conditionCode ?: WeatherCondition.CLEAR
)

/**
 * Weather inputs taken from the selected forecast day; temperature is the mean of max and min.
 */
private fun WeatherDetailViewModel.weatherSummaryFromForecast(): WeatherSummary = weatherSummary(
    temperature = ((forecastDay?.weather?.temperatureMax ?: 0.0) + (forecastDay?.weather?.temperatureMin ?: 0.0)) / 2,
    humidity = forecastDay?.weather?.humidity ?: 0.0,
    wind = forecastDay?.weather?.windSpeed ?: 0.0,
    precipitation = forecastDay?.precipitation ?: 0.0,
    condition = forecastDay?.weather?.condition ?: WeatherCondition.CLEAR
)

/**
 * Passes every value through unchanged, except that wind is stored as windSpeed.
 */
private fun weatherSummary(
    temperature: Double,
    humidity: Double,
    wind: Double,
    precipitation: Double,
    condition: WeatherCondition,
) = WeatherSummary(
    temperature = temperature,
    humidity = humidity,
    windSpeed = wind,
    precipitation = precipitation,
    condition = condition,
)
