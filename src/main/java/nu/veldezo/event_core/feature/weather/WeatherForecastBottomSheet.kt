package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.weather.WeatherDetailViewModel
import app.weather.WeatherForecastSportContent
import app.weather.updateWeatherState
import base.BaseBottomSheetFragment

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
                MaterialTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(state.summary, style = MaterialTheme.typography.bodyLarge)
                        WeatherForecastSportContent(
                            state.iconRes.coerceAtLeast(0),
                            state.sport,
                            viewModel::setForecastSport,
                            MaterialTheme.colorScheme.primary,
                        )
                        state.conditions.forEach { Text("${stringResource(it.title)}: ${it.subtitle}") }
                        state.alerts.forEach { Text(it.title, color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
        }
}
