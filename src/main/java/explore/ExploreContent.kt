package explore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.dashboard.DashboardViewModel
import app.dashboard.ComposeScreenLambda
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** The explore header: its title and subtitle, once the header has loaded. */
@Composable
fun ExploreTopContent(viewModel: DashboardViewModel) {
    val header by viewModel.exploreHeader.observeAsState()
    val current = header ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        current.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        current.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * The weather forecast for the event's place: a row of days (a tap opens the day's forecast) and,
 * once today's forecast is scored, the sport picker with the score for the picked sport.
 */
@Composable
fun ExploreBottomContent(viewModel: DashboardViewModel) {
    val days by viewModel.forecastList.collectAsState()
    val sport by viewModel.selectedSport.collectAsState()
    if (days.isEmpty()) return
    val fragment = LocalView.current.findFragment<ExploreFragment>()
    K0.b_2(0, ComposeScreenLambda(days, fragment, sport, 0), true)()
}
