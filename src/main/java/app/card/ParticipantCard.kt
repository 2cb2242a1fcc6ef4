/*
 * Builds a participant's card as a composable lambda and runs it at once with the composer and
 * changed flags the caller passes, so it only works inside a running composition. The card takes
 * taps only while enabled, and a rank badge follows the text only when rankings are on and a rank
 * is given.
 */
package app.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.ParticipantStatuses
import coil.compose.AsyncImage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * A participant's card, called with the running composer: photo, name, race and start number, the
 * distance or time label, the race state's time text, progress, the status mark and (when rankings
 * are on) the rank. A tap runs [onClick] while the card is [enabled].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ParticipantCard(
    onClick: () -> Unit,
    subtitle: String,
    name: String,
    participantTitle: String,
    participantNumber: String,
    imageUrl: String?,
    title: String?,
    enabled: Boolean,
    progress: Float,
    primaryColor: Long,
    rankingsEnabled: Boolean,
    status: ParticipantStatuses,
    stateTitle: String,
    raceStateText: String,
    ranking: Int?,
    rankColor: Long,
    timestamp: Long,
    raceState: RaceState,
    participant: Participant,
    hasNoStatus: Boolean,
    composer: Composer,
    changed: Int,
) {
    // Invoked below in its (Composer, Int) form with the caller's arguments, which is how this
    // plain function emits composable UI.
    val content: @Composable () -> Unit = {
        Card(Modifier.fillMaxWidth().padding(8.dp).clickable(enabled = enabled, onClick = onClick)) {
            Row(Modifier.padding(12.dp)) {
                // With no image URL the photo is left out and the text column starts at the card's
                // left padding.
                if (imageUrl != null) {
                    AsyncImage(imageUrl, name, Modifier.size(48.dp).clip(CircleShape))
                }
                // weight(1f) gives the column the row's remaining width, pushing any rank badge to
                // the end.
                Column(Modifier.padding(start = 12.dp).weight(1f)) {
                    Text(title ?: name, style = MaterialTheme.typography.h6)
                    Text(subtitle, style = MaterialTheme.typography.body2)
                    // Empty parts are dropped before joining, so with participantTitle "Bib 12"
                    // and an empty stateTitle the line reads just "Bib 12" with no separator.
                    Text(listOf(participantTitle, stateTitle).filter { it.isNotEmpty() }.joinToString(" · "), style = MaterialTheme.typography.body2)
                    Text(raceStateText, style = MaterialTheme.typography.caption)
                    // The status label shows only when hasNoStatus is false and the status has a
                    // label resource.
                    if (!hasNoStatus) status.labelRes?.let { Text(stringResource(it), style = MaterialTheme.typography.caption) }
                    if (raceState == RaceState.DURING) {
                        // primaryColor is a packed colour; toULong reinterprets its bits as the
                        // Color value.
                        LinearProgressIndicator(progress, Modifier.fillMaxWidth().padding(top = 8.dp), color = Color(primaryColor.toULong()))
                    }
                }
                if (rankingsEnabled && ranking != null) {
                    Text(
                        ranking.toString(),
                        Modifier.clip(CircleShape).background(Color(rankColor.toULong())).padding(8.dp),
                        color = Color.White,
                    )
                }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
