package tabs

import C0.call
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import model.ForecastTab
import nu.veldezo.event_core.feature.weather.WeatherForecastOption

/**
 * The content of one forecast option tab (R8-merged lambda, [kind] 3): the tab's icon, in the
 * primary colour for the [selected] option's tab and faded otherwise.
 */
class OptionTabContent(private val kind: Int, private val selected: WeatherForecastOption) : (Any?, Composer, Int) -> Unit {
    override fun invoke(tab: Any?, composer: Composer, changed: Int) {
        val forecastTab = tab as ForecastTab
        composer.call {
            Icon(
                painterResource(forecastTab.iconRes),
                contentDescription = forecastTab.title,
                modifier = Modifier.padding(8.dp),
                tint = if (forecastTab.iconRes == selected.resId) MaterialTheme.colors.primary
                else MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
            )
        }
    }
}
