package sportpicker

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.weather.WeatherForecastSportContent
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The sport picker of the forecast: the sport's score [count] and its accent colour (packed). */
object SportPickerItem {
    @JvmStatic
    fun render(
        count: Int,
        accentColor: Long,
        onSelected: (WeatherForecastSport) -> Unit,
        sport: WeatherForecastSport,
        composer: Composer,
        changed: Int,
    ) = composer.call { WeatherForecastSportContent(count, sport, onSelected, Color(accentColor.toULong())) }
}
