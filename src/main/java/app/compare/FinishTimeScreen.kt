/*
 * Shows the finish-time comparison. FinishTimeScreen takes the composer explicitly and passes its
 * five screen arguments on to FinishTimeContent. FinishTimeContent lays out a back row, one
 * coloured row per participant and the bar graph in one padded column. Taps leave the screen only
 * through the three callbacks: the arrow runs onClose, a row passes its position in items to
 * onFetchAthleteStats, and the graph runs onFetchFinishTimeData.
 */
package app.compare

import C0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import barchart.BarGraph
import data.BarGraphData

/**
 * The finish times of the user and the user's favourites: a back bar, one row a participant in its
 * colour (a tap asks for that athlete's stats) and the finish-time bar graph (a tap asks for the
 * finish-time data).
 */
fun FinishTimeScreen(
    onClose: () -> Unit,
    items: List<ParticipantRow>,
    barGraph: BarGraphData,
    onFetchFinishTimeData: () -> Unit,
    onFetchAthleteStats: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.call { FinishTimeContent(onClose, items, barGraph, onFetchFinishTimeData, onFetchAthleteStats) }

@Composable
private fun FinishTimeContent(
    onClose: () -> Unit,
    items: List<ParticipantRow>,
    barGraph: BarGraphData,
    onFetchFinishTimeData: () -> Unit,
    onFetchAthleteStats: (Int) -> Unit,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Icons.Filled.ArrowBack is deprecated in favour of the auto-mirrored icon; the
            // suppression only silences that warning, and this arrow does not flip in
            // right-to-left layouts.
            @Suppress("DEPRECATION")
            IconButton(onClick = onClose) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text("Compare to my favourites")
        }
        // A row reports its index, not the participant's id, so the caller must read the same
        // items list in the same order: tapping the third row calls onFetchAthleteStats(2). An
        // empty list leaves only the header and the graph.
        items.forEachIndexed { index, row ->
            Row(
                Modifier.fillMaxWidth().clickable { onFetchAthleteStats(index) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color(Int) reads row.color as packed ARGB, so 0xFFFF0000 draws an opaque red
                // 12dp dot.
                Box(Modifier.size(12.dp).background(Color(row.color), CircleShape))
                Text(row.participant.displayName(), Modifier.weight(1f))
                // The Float is printed as it is, so 42f shows as "42.0".
                Text(row.laps.toString())
            }
        }
        // The graph keeps a fixed 300dp height whatever the list length, and its click handler is
        // onFetchFinishTimeData.
        BarGraph.BarGraphContent(Modifier.fillMaxWidth().height(300.dp), barGraph, onFetchFinishTimeData)
    }
}
