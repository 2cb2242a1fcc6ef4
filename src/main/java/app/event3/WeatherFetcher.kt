/*
 * Fetches the current weather at the current event's latitude and longitude, using 0.0 for any
 * missing value. A non-null result is emitted to elapsed.
 */
package app.event3

import app.repository.CurrentWeatherFetch
import nu.veldezo.event_core.util.AppColors

suspend fun ParticipantDetailViewModel.WeatherFetcher() {
    CurrentWeatherFetch(
        weatherRepository,
        AppColors.currentEvent.value?.latitude ?: 0.0,
        AppColors.currentEvent.value?.longitude ?: 0.0
    )
        .handleResource()?.let {
            elapsed.emit(it)
        }
}
