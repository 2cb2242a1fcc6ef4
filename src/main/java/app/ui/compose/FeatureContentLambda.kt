/*
 * Runs one of several composables chosen by kind, each fed from state and the fragment or bottom
 * sheet that hosts it. The composer and change flags handed to invoke are passed straight on to
 * that content, so each instance is a ready-made content lambda for a Compose host. Forecast,
 * Alert and Subscribe turn their state into screens and route clicks back to the view model, sheet
 * or fragment. The comparison kinds differ only in their title text. Any kind not listed,
 * including 8, falls to the subscribe screen.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.click.WeatherAlertDetail
import app.dashboard.DispatchingReference
import app.participants.DelegatingLambda
import app.preferences.AppPreferences
import app.weather.DateHeaderComposable
import app.weather.DispatchAction
import app.weather.TitledText
import app.weather.WeatherAttribution
import app.weather.WeatherForecastUiState
import app.weather.WeatherScreenComposable
import app.weather.WeatherDetailViewModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import java.time.ZonedDateTime
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen
import nu.veldezo.event_core.feature.plus.compare.CompareUiState
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeContent
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import session.EventSession
import subscribe.TracxPlusSubscribeUiState

/**
 * The Plus and weather screens' contents, by [kind]: 2, 3 and 7 a comparison ([b] its
 * CompareUiState) against the category, the event and the Tracx users; 5 a day's forecast ([a] its
 * WeatherForecastUiState); 6 a weather alert ([a] a WeatherAlertDetail, [b] its sheet); 8 the
 * subscribe screen ([a] its TracxPlusSubscribeUiState, [b] its fragment).
 */
class FeatureContentLambda(private val a: Any?, private val kind: Int, private val b: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * A composable lambda with no parameters is invoked with the composer and the change flags, so
     * content is cast to that two-argument shape and called with them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                // Kinds 2, 3 and 7 show the same comparison screen and differ only in their title
                // string.
                2 -> CompareScreen(stringResource(R.string.plus_compare_category), b as CompareUiState)
                3 -> CompareScreen(stringResource(R.string.plus_compare_event), b as CompareUiState)
                5 -> Forecast(a as WeatherForecastUiState, b as WeatherForecastBottomSheet)
                6 -> Alert(a as WeatherAlertDetail, b as WeatherAlertDetailBottomSheet)
                7 -> CompareScreen(stringResource(R.string.plus_compare_tracx), b as CompareUiState)
                else -> Subscribe(a as TracxPlusSubscribeUiState, b as TracxPlusSubscribeFragment)
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        // The Function2 contract needs a value back, and the work has already been done by
        // composing.
        return Unit
    }
}

/**
 * The sheet supplies both the view model that receives picks and the callbacks for the sheet's own
 * actions.
 */
@Composable
private fun Forecast(state: WeatherForecastUiState, sheet: WeatherForecastBottomSheet) {
    val viewModel = sheet.viewModel
    // The viewModel's references the screen hands on: a picked sport gets its score worked out
    // (case 7), a picked option its chart (case 8).
    val pickSport = remember(viewModel) {
        // Keyed on the view model, so the reference is built again only when the sheet hands over
        // a different view model, not on every recomposition.
        DispatchingReference(1, viewModel, WeatherDetailViewModel::class.java, "updateWeatherState",
            "updateWeatherState(Lnu/veldezo/event_core/feature/weather/WeatherForecastSport;)V", 0, 7)
    }
    val pickOption = remember(viewModel) {
        DispatchingReference(1, viewModel, WeatherDetailViewModel::class.java, "setForecastOption",
            "setForecastOption(Lnu/veldezo/event_core/feature/weather/WeatherForecastOption;)V", 0, 8)
    }
    // The sport's score is worked out again once the day's weather has loaded (the summary is
    // written last).
    LaunchedEffect(state.summary) { pickSport(state.sport) }
    // The chart producer and its key have no remember keys, so they last as long as this
    // composable stays in the tree, and the chart keeps its model across recompositions.
    val producer = remember { CartesianChartModelProducer() }
    val chartKey = remember { ExtraStore.Key<WeatherForecastOption>() }
    // day must be an ISO zoned date-time string; a malformed one makes parse throw.
    val day = ZonedDateTime.parse(state.day)
    // Each side takes the calendar date of its own zone: day keeps the zone it was parsed with,
    // and now() uses the device's zone.
    val isToday = day.toLocalDate() == ZonedDateTime.now().toLocalDate()
    Column {
        // Called with 0 change flags, so this content decides for itself whether it needs to
        // recompose.
        DateHeaderComposable(day, isToday, {}, 0).invoke(C0.q_2.wrap(currentComposer), 0)
        Text(state.summary, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.body1)
        state.conditions.forEach { TitledText(it.resId, stringResource(it.title), it.subtitle) }
        // With no event in the session, the location is an empty string. A negative icon id is
        // raised to 0 before it is passed on.
        WeatherScreenComposable(
            producer, day, EventSession.event.value?.location.orEmpty(), state.hourly,
            state.iconRes.coerceAtLeast(0), WeatherForecastSport.entries, pickOption,
            pickSport, state.sport, state.forecastOption, state.alerts, state.days,
            chartKey, AppPreferences.temperatureUnit(),
            DispatchAction(0, sheet), DelegatingLambda(17, sheet), sheet::openAlerts, isToday, 0,
        ).invoke(C0.q_2.wrap(currentComposer), 0)
    }
}

@Composable
private fun Alert(alert: WeatherAlertDetail, sheet: WeatherAlertDetailBottomSheet) {
    // The title comes first, then the description, then an optional source link.
    Column(Modifier.padding(24.dp)) {
        Text(alert.title, style = MaterialTheme.typography.h6)
        Text(alert.description, modifier = Modifier.padding(top = 8.dp))
        // The source button appears only when the alert has a URL, and a click hands that URL to
        // the sheet.
        alert.url?.let { url ->
            TextButton(onClick = { DelegatingLambda(19, sheet)(url) }) { Text(stringResource(R.string.weather_alert_source)) }
        }
        // The attribution click is routed through the sheet, in the same way as the source link.
        WeatherAttribution(Modifier, { DispatchAction(1, sheet)() }, currentComposer, 0)
    }
}

/**
 * Buying goes straight to the view model's subscribe, while back is routed through the fragment.
 */
@Composable
private fun Subscribe(state: TracxPlusSubscribeUiState, fragment: TracxPlusSubscribeFragment) {
    // The subscribe ViewModel follows the fragment's subscription manager from the screen's first composition.
    LaunchedEffect(fragment.viewModel) { fragment.viewModel.bind(fragment.subscriptionManager) }
    // onBuy is a bound reference, so it reaches the fragment's current view model instance.
    TracxPlusSubscribeContent(state, onBack = { DispatchAction(6, fragment).invoke() }, onBuy = fragment.viewModel::subscribe)
}
