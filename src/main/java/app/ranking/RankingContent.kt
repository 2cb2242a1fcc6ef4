/*
 * Draws a fixed ranking section: a bold title, a subtitle, then three rows built from the same
 * sample participant and colour. Only the middle row is highlighted.
 */
package app.ranking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun RankingContent() {
    Column {
        Text(
            text = "Ranking",
            modifier = Modifier.padding(16.dp),
            style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold),
            color = MaterialTheme.colors.onSurface,
        )

        // A Spacer's size here comes from padding alone, so 4.dp on each side gives an 8.dp gap.
        Spacer(modifier = Modifier.padding(4.dp))

        Text(
            text = "Overall position",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.typography.subtitle,
            color = MaterialTheme.colors.onSurface
        )

        // The same rule gives a 32.dp gap before the rows.
        Spacer(modifier = Modifier.padding(16.dp))

        // toArgb packs the Compose colour into an ARGB Int, the form RankingRow takes as its
        // second argument.
        RankingRow(sampleParticipant, Color.Black.toArgb())
        RankingRow(sampleParticipant, Color.Black.toArgb(), highlighted = true)
        RankingRow(sampleParticipant, Color.Black.toArgb())
    }
}
