package app.forecast

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.weather.WeatherForecastSportContent
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * The sport picker under a forecast with the sport's forecast score [selectedSport], for [sports],
 * the sport picked; [onSportClick] gets a newly picked sport. [iconTint] is a packed colour.
 */
fun ForecastSportRow(
    selectedSport: Int,
    iconTint: Long,
    onSportClick: (WeatherForecastSport) -> Unit,
    sports: WeatherForecastSport,
    composer: Composer,
    changed: Int,
) = composer.call { WeatherForecastSportContent(selectedSport, sports, onSportClick, Color(iconTint.toULong())) }
