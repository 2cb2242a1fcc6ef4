/*
 * Lays out a participant badge's text in one padded row of 12sp type.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nu.veldezo.event_core.data.model.Participant
import participant.ParticipantWithColor

/** The start number (in the participant's color) and name shown inside a participant badge. */
@Composable
fun ParticipantBadgeContent(participantWithColor: ParticipantWithColor, participant: Participant) {
    Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The start number and its trailing space are shown only when the participant has a
        // number.
        participant.startNumber?.let {
            Text(it, color = Color(participantWithColor.color), fontWeight = FontWeight.Bold, fontSize = 12.sp)
            Text(" ", fontSize = 12.sp)
        }
        // Without a name, the given and family names are joined; a missing part is dropped, and if
        // both are missing the text is empty.
        Text(participant.name ?: listOfNotNull(participant.givenName, participant.familyName).joinToString(" "), fontSize = 12.sp)
    }
}
