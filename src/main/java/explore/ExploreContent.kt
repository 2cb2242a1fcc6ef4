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
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardViewModel
import java.time.format.TextStyle
import java.util.Locale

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

/** The weather forecast for the event's place: one line per day with its temperatures. */
@Composable
fun ExploreBottomContent(viewModel: DashboardViewModel) {
    val days by viewModel.forecastList.collectAsState()
    if (days.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        days.forEach { day ->
            val name = day.date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Text("$name ${day.formattedMinTemperature()} / ${day.formattedMaxTemperature()}")
        }
    }
}
