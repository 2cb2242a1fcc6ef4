/*
 * Draws one participant row. The elapsed value is first turned into text. A clickable column then
 * holds a top row and, when expanded or while the race is DURING, a progress bar with two captions
 * beneath it. The top row has an optional live dot, the name and team line, and the time
 * right-aligned over the timing mode label.
 */
package app.composables

import C0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui5.TrackingStatus
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * A participant row, called with the running composer: name, team and note, the elapsed time
 * ([elapsed] is a Duration, or a text), a live dot while tracked live, the timing mode's label in
 * its colour and, while [isExpanded] or racing, the progress bar in [trackColor] with its texts. A
 * tap runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun ParticipantRowComposable(
    onClick: () -> Unit,
    lastName: String,
    firstName: String,
    note: String,
    teamName: String?,
    elapsed: Any,
    isExpanded: Boolean,
    fraction: Float,
    trackColor: Color,
    status: TrackingStatus,
    label: String,
    subtitle: String,
    timingModeLabel: Int,
    timingModeColor: Color,
    raceId: Long,
    participant: Participant,
    raceState: RaceState,
    isLiveTracking: Boolean,
    composer: Composer,
    changed: Int,
) = composer.call {
    // Hours are not capped while minutes and seconds are zero-padded parts: 1 h 5 min 7 s gives
    // "1:05:07", and 26 h 5 min 7 s gives "26:05:07".
    val time = if (elapsed is Duration) {
        "%d:%02d:%02d".format(elapsed.toHours(), elapsed.toMinutesPart(), elapsed.toSecondsPart())
    } else {
        // Any other value is shown through toString, so a String such as "DNF" appears unchanged.
        elapsed.toString()
    }
    // clickable comes before padding, so the tap area includes the padded margin.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without live tracking there is no dot and no 8dp gap, so the name starts at the
            // row's edge.
            if (isLiveTracking) {
                Spacer(Modifier.size(8.dp).background(colorResource(R.color.live_recent), CircleShape))
                Spacer(Modifier.width(8.dp))
            }
            Column(Modifier.weight(1f)) {
                // Empty parts are dropped before joining: first "Anna" with an empty last name
                // gives "Anna" with no trailing space, and both empty give "".
                Text(listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" "), fontWeight = FontWeight.Bold)
                // A null team and an empty note make line empty, and the caption is then left out
                // entirely.
                val line = listOfNotNull(teamName, note.takeIf { it.isNotEmpty() }).joinToString(" · ")
                if (line.isNotEmpty()) Text(line, style = MaterialTheme.typography.caption)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(time)
                // timingModeLabel is a string resource id, resolved here.
                Text(stringResource(timingModeLabel), color = timingModeColor, style = MaterialTheme.typography.caption)
            }
        }
        // During a race the bar shows even on a collapsed row; otherwise only isExpanded brings it
        // up.
        if (isExpanded || raceState == RaceState.DURING) {
            Spacer(Modifier.size(4.dp))
            // fraction is the filled share of the width, so 0.25 fills a quarter.
            LinearProgressIndicator(progress = fraction, modifier = Modifier.fillMaxWidth(), color = trackColor)
            Row {
                Text(label, Modifier.weight(1f), style = MaterialTheme.typography.caption)
                Text(subtitle, style = MaterialTheme.typography.caption)
            }
        }
    }
}
