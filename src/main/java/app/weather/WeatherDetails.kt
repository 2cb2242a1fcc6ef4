package app.weather

import C0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

/**
 * The current weather in one row: condition, wind speed with an arrow along the wind (from
 * [windDirection] degrees, 0 = from the north), humidity. A tap calls [onClick].
 */
fun WeatherDetails(
    conditionLabel: String,
    windSpeedLabel: String,
    windDirection: Int,
    humidityLabel: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.call { WeatherDetailsRow(conditionLabel, windSpeedLabel, windDirection, humidityLabel, onClick) }

@Composable
private fun WeatherDetailsRow(condition: String, windSpeed: String, windDirection: Int, humidity: String, onClick: () -> Unit) {
    Row(
        Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(condition)
        Icon(Icons.Filled.ArrowDownward, contentDescription = null, modifier = Modifier.rotate(windDirection.toFloat()))
        Text(windSpeed)
        Text(humidity)
    }
}
