/*
 * Fetches weather alerts for a place, sending the current event's country as an uppercase alpha-2
 * code from Countries, and keeps alerts whose start day matches the given date.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors

import java.time.ZonedDateTime

import nu.veldezo.event_core.data.remote.response.WeatherAlert

import country.data.Countries

class WeatherAlertsFetch(
    private val service: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val date: ZonedDateTime,
) {

    // Without a current event the "xx" placeholder country code is used.
    suspend operator fun invoke(): List<WeatherAlert> =
        service.api.fetchWeatherAlerts(
            latitude,
            longitude,
            (AppColors.currentEvent.value?.country?.let(Countries::findByAlpha2) ?: Countries.findByAlpha2("xx"))
                .alpha2
                .uppercase()
        ).data.alerts.filter {
            // Only dayOfMonth is compared, so a date on the 5th keeps alerts starting on any 5th.
            it.startTime.dayOfMonth == date.dayOfMonth
        }
}
