package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.click.WeatherAlertDetail
import app.participants.DelegatingLambda
import app.weather.TitledText
import app.weather.WeatherForecastUiState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen
import nu.veldezo.event_core.feature.plus.compare.CompareUiState
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeContent
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import subscribe.TracxPlusSubscribeUiState

/**
 * The Plus and weather screens' contents, by [kind]: 2, 3 and 7 a comparison ([b] its
 * CompareUiState) against the category, the event and the Tracx users; 5 a day's forecast ([a] its
 * WeatherForecastUiState); 6 a weather alert ([a] a WeatherAlertDetail, [b] its sheet); 8 the
 * subscribe screen ([a] its TracxPlusSubscribeUiState, [b] its fragment).
 */
class FeatureContentLambda(private val a: Any?, private val kind: Int, private val b: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                2 -> CompareScreen(stringResource(R.string.plus_compare_category), b as CompareUiState)
                3 -> CompareScreen(stringResource(R.string.plus_compare_event), b as CompareUiState)
                5 -> Forecast(a as WeatherForecastUiState)
                6 -> Alert(a as WeatherAlertDetail, b as WeatherAlertDetailBottomSheet)
                7 -> CompareScreen(stringResource(R.string.plus_compare_tracx), b as CompareUiState)
                else -> Subscribe(a as TracxPlusSubscribeUiState, b as TracxPlusSubscribeFragment)
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}

@Composable
private fun Forecast(state: WeatherForecastUiState) {
    Column {
        Text(state.summary, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.body1)
        state.conditions.forEach { TitledText(it.resId, stringResource(it.title), it.subtitle) }
    }
}

@Composable
private fun Alert(alert: WeatherAlertDetail, sheet: WeatherAlertDetailBottomSheet) {
    Column(Modifier.padding(24.dp)) {
        Text(alert.title, style = MaterialTheme.typography.h6)
        Text(alert.description, modifier = Modifier.padding(top = 8.dp))
        alert.url?.let { url ->
            TextButton(onClick = { DelegatingLambda(19, sheet)(url) }) { Text(stringResource(R.string.weather_alert_source)) }
        }
    }
}

@Composable
private fun Subscribe(state: TracxPlusSubscribeUiState, fragment: TracxPlusSubscribeFragment) =
    TracxPlusSubscribeContent(state, onBack = { fragment.navController.navigateUp() }, onBuy = fragment.viewModel::subscribe)
