package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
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
import app.ui2.openUrlInCustomTab
import app.weather.DateHeaderComposable
import app.weather.WeatherDayItem
import app.weather.WeatherDetailViewModel
import app.weather.WeatherForecastComposable
import app.weather.updateWeatherState
import base.BaseBottomSheetFragment
import java.time.ZonedDateTime
import nu.veldezo.event_core.R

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
                val day = ZonedDateTime.parse(state.day)
                val today = ZonedDateTime.now()
                MaterialTheme {
                    Column(Modifier.padding(vertical = 16.dp)) {
                        DateHeaderComposable(day, day.toLocalDate() == today.toLocalDate(), {}, 0)
                            .invoke(C0.q_2.wrap(currentComposer), 0)
                        // Another day opens its own forecast.
                        LazyRow {
                            items(state.days.size) { index ->
                                WeatherDayItem(state.days, day, ::openDay)(this, index, C0.q_2.wrap(currentComposer), 0)
                            }
                        }
                        Text(state.summary, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyLarge)
                        WeatherForecastComposable(
                            state.iconRes.coerceAtLeast(0),
                            MaterialTheme.colorScheme.primary.value.toLong(),
                            viewModel::setForecastSport,
                            state.sport,
                            0,
                        ).invoke(C0.q_2.wrap(currentComposer), 0)
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            state.conditions.forEach { Text("${stringResource(it.title)}: ${it.subtitle}") }
                            state.alerts.forEach { Text(it.title, color = MaterialTheme.colorScheme.error) }
                            Text(
                                stringResource(R.string.weather_attribution),
                                Modifier.padding(top = 16.dp).clickable { openUrlInCustomTab(requireContext(), ATTRIBUTION_URL) },
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }

    private fun openDay(day: ZonedDateTime) {
        navController.navigate(R.id.weatherDetail, bundleOf("day" to day.toOffsetDateTime().toString()))
    }

    private companion object {
        const val ATTRIBUTION_URL = "https://developer.apple.com/weatherkit/data-source-attribution/"
    }
}
