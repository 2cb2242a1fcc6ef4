package content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.ThemedContent
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** A screen's Compose content; [kind] 9: the live map's current weather at the event, once it is known. */
class ComposableContent(val kind: Int, private val target: Any) : (Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? {
        val content: @Composable () -> Unit = { CurrentWeather(target as TrackingMapFragment) }
        (content as (Composer, Int) -> Unit)(composer, changed)
        return Unit
    }
}

@Composable
private fun CurrentWeather(fragment: TrackingMapFragment) {
    val weather by fragment.trackingViewModel.currentWeather.collectAsState()
    val current = weather as CurrentWeatherData? ?: return
    val context = LocalContext.current
    ThemedContent(transparent = false) {
        Row(Modifier.padding(8.dp)) {
            Text(current.formattedTemperature())
            Text(current.formattedWindSpeed(context), Modifier.padding(start = 12.dp))
        }
    }
}
