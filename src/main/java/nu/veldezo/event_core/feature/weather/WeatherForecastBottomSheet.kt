package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.preferences.AppPreferences
import app.ui2.openUrlInCustomTab
import app.weather.DateHeaderComposable
import app.weather.TitledText
import app.weather.WeatherDetailViewModel
import app.weather.WeatherScreenComposable
import app.weather.updateWeatherState
import base.BaseBottomSheetFragment
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.R
import session.EventSession

/** The forecast of one day (arguments "day", an ISO offset date-time, and optional "isNow"). */
class WeatherForecastBottomSheet : BaseBottomSheetFragment() {

    val viewModel: WeatherDetailViewModel by viewModels()

    val navController: NavController get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsStateWithLifecycle()
                // The sport's score is worked out again once the day's weather has loaded (the
                // summary is written last) and whenever another sport is chosen.
                LaunchedEffect(state.summary, state.sport) { viewModel.updateWeatherState(state.sport) }
                val producer = remember { CartesianChartModelProducer() }
                val chartKey = remember { ExtraStore.Key<WeatherForecastOption>() }
                val day = ZonedDateTime.parse(state.day)
                val isToday = day.toLocalDate() == ZonedDateTime.now().toLocalDate()
                MaterialTheme {
                    Column {
                        DateHeaderComposable(day, isToday, {}, 0).invoke(C0.q_2.wrap(currentComposer), 0)
                        Text(state.summary, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.body1)
                        state.conditions.forEach { TitledText(it.resId, stringResource(it.title), it.subtitle) }
                        WeatherScreenComposable(
                            producer, day, EventSession.event.value?.location.orEmpty(), state.hourly,
                            state.iconRes.coerceAtLeast(0), WeatherForecastSport.entries, viewModel::setForecastOption,
                            viewModel::setForecastSport, state.sport, state.forecastOption, state.alerts, state.days,
                            chartKey, AppPreferences.temperatureUnit(),
                            { openUrlInCustomTab(requireContext(), ATTRIBUTION_URL) }, ::openDay, ::openAlerts, isToday, 0,
                        ).invoke(C0.q_2.wrap(currentComposer), 0)
                    }
                }
            }
        }

    /** A day of the strip opens from its start (the strip holds "now" plus whole days). */
    private fun openDay(day: ZonedDateTime) {
        navController.navigate(R.id.weatherDetail, bundleOf("day" to day.truncatedTo(java.time.temporal.ChronoUnit.DAYS).toOffsetDateTime().toString()))
    }

    /** The day's most severe alert opens in the alert sheet. */
    @Suppress("UNUSED_PARAMETER")
    private fun openAlerts(day: ZonedDateTime) {
        val alert = viewModel.state.value.alerts.minByOrNull { it.severity.rankOfSeverity } ?: return
        WeatherAlertDetailBottomSheet().apply {
            arguments = bundleOf(
                "title" to alert.title,
                "description" to this@WeatherForecastBottomSheet.getString(alert.severity.stringRes),
                "url" to alert.detailsUrl,
            )
        }.show(childFragmentManager, "weather_alert")
    }

    private companion object {
        const val ATTRIBUTION_URL = "https://developer.apple.com/weatherkit/data-source-attribution/"
    }
}
