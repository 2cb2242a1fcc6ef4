/*
 * Draws a 40 dp status strip for one participant, tinted by a color chosen from race state and
 * tracking status. When the status is shown and the tracking status is not PulsarIconPage, the
 * strip holds a pulsing status icon and one line of text. Otherwise it holds the secondary and
 * tertiary texts, which fade once elapsed reaches 60. The same color tints the background, the
 * icon and the status text.
 */
package app.event3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import indicator.StatusIcon
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import pulse.Pulsating
import status.TrackingStatus
import tracking.LiveTracking
import tracking.PulsarIconPage
import tracking.ScheduledStatus
import util.formatTime

@Composable
fun ParticipantStatusContent(
    showStatus: Boolean,
    raceState: RaceState,
    participant: Participant,
    status: TrackingStatus,
    elapsed: Long,
    hideProgress: Boolean,
    primaryText: String,
    showSecondary: Boolean,
    secondaryText: String,
    tertiaryText: String,
) {
    // The status color applies only while the status is shown, the race is DURING and the tracking
    // status is not PulsarIconPage. Otherwise a theme color at 0.12 alpha is used.
    val color = if (showStatus && raceState == RaceState.DURING && !participant.trackingStatus().equals(PulsarIconPage)) {
        // Live tracking without an update for more than 15 minutes gets its own color
        colorResource(
            if (status == LiveTracking && elapsed > 15L) {
                // With LiveTracking, an elapsed value of 30 picks the first resource and 90 picks
                // the second. A value of 15 or less falls back to status.colorRes.
                if (elapsed < 60L) 2131099879 else 2131099877
            } else {
                status.colorRes
            }
        )
    } else {
        MaterialTheme.colors.c().copy(alpha = 0.12f)
    }

    // The background's copy replaces the alpha rather than multiplying it, so both branches draw
    // at 0.3 alpha, including the 0.12 fallback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color.copy(alpha = 0.3f))
            .padding(start = 28.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The DURING check used for the color is not part of this condition, so the icon and text
        // can appear with the fallback color outside the race.
        if (showStatus && !participant.trackingStatus().equals(PulsarIconPage)) {
            // Pulsing stops when hideProgress is true.
            Pulsating(animate = !hideProgress) {
                StatusIcon(color, status)
            }

            // A scheduled status shows the formatted start time inside a string resource, and a
            // missing start time fills it with an empty string.
            val text = if (status is ScheduledStatus) {
                val startTime = participant.startTime
                stringResource(2132017576, if (startTime != null) formatTime(startTime) else "")
            } else {
                primaryText
            }

            Text(
                text = text,
                color = color,
                style = MaterialTheme.typography.g
            )
        } else {
            // At 60 or more elapsed, both texts drop to half opacity. When showSecondary is false
            // the secondary Text stays in the row with empty text, so the 20 dp spacing still
            // applies.
            Text(
                text = if (showSecondary) secondaryText else "",
                modifier = Modifier.alpha(if (elapsed >= 60L) 0.5f else 1.0f),
                style = MaterialTheme.typography.e
            )

            Text(
                text = tertiaryText,
                modifier = Modifier.alpha(if (elapsed >= 60L) 0.5f else 1.0f),
                style = MaterialTheme.typography.g
            )
        }
    }
}
