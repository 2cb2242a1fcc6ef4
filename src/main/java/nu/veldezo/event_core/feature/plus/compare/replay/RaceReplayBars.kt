/*
 * Draws one bar per participant of the replay's current point set, furthest first, by reading the
 * replay view model's LiveData through observeAsState. Each bar's fill is the distance divided by
 * the set's scale, kept within 0 to 1, and a label shows distance / 1000 through a string
 * resource.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R

/** The replay's bars: how far along the race each compared participant is at the replay time. */
@Composable
fun RaceReplayBars(fragment: RaceReplayFragment) {
    val viewModel = fragment.replayViewModel
    val points by viewModel.pointCountLiveData.observeAsState()
    val participants by viewModel.participantsLiveData.observeAsState(emptyList())
    // Until the point data arrives, the early return skips the whole column.
    val (passings, scale) = points ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (passing in passings.sortedByDescending { it.distance }) {
            // A passing whose participant is not in the list is labelled with its participant id.
            val name = participants.firstOrNull { it.id == passing.participantId }?.displayName() ?: passing.participantId.toString()
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(name, Modifier.weight(0.35f), maxLines = 1)
                // Example: a distance of 12500 against a scale of 25000 fills half the bar, and
                // anything past the scale shows as full.
                LinearProgressIndicator((passing.distance / scale).toFloat().coerceIn(0f, 1f), Modifier.weight(0.45f))
                Text(stringResource(R.string.replay_distance_km, passing.distance / 1000), Modifier.weight(0.2f))
            }
        }
    }
}
